// Stand-in for the Play service link's binding: runs each request at once (nothing is bound).
package servicelink;

public final class ServiceBinding<T> {
    public void execute(Runnable request) {
        request.run();
    }
}
