// Stand-in for Flutter's MethodCall under its renamed name: a is the method, a() the argument.
package x1;

public final class o_2 {
    public final String a;
    private final Object arguments;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    public Object a() {
        return arguments;
    }
}
