// Stand-in for Flutter's TaskQueueOptions under its renamed name.
package x1;

public final class m_2 {
}
