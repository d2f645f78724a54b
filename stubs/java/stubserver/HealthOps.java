// Stand-in for the app's backend: the operations of health screening, self-assessment, content, clinic queue and seeing a GP (jobs P7 to P11).
package stubserver;

final class HealthOps {
    private HealthOps() { }

    static void register(Backend b) {
    }
}
