/*
 * Carries a ServiceClient into posted work that needs it.
 */
package measurement;

/**
 * Work that a ServiceClient posts about itself.
 */
public final class ServiceTask {
    public final ServiceClient client;

    public ServiceTask(ServiceClient client) {
        this.client = client;
    }
}
