package functions;

public interface Invocable {
    Object invoke();
}
