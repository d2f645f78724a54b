// Stand-in for the app's backend: the operations of appointments and records (jobs P1 to P6).
package stubserver;

final class AppointmentOps {
    private AppointmentOps() { }

    static void register(Backend b) {
    }
}
