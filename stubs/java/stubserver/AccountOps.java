// Stand-in for the app's backend: the operations of start and account (jobs S1 to S12).
package stubserver;

final class AccountOps {
    private AccountOps() { }

    static void register(Backend b) {
    }
}
