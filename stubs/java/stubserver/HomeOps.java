// Stand-in for the app's backend: the operations of home, notifications, pushes and information (jobs H1 to H8).
package stubserver;

final class HomeOps {
    private HomeOps() { }

    static void register(Backend b) {
    }
}
