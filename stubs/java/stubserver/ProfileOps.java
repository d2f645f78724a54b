// Stand-in for the app's backend: the operations of profile, medical details, ID card, clinic locator and files (jobs F10 to F16).
package stubserver;

final class ProfileOps {
    private ProfileOps() { }

    static void register(Backend b) {
    }
}
