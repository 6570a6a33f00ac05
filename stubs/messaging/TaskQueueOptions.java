// Stand-in for Flutter's TaskQueueOptions.
package messaging;

public final class TaskQueueOptions {
}
