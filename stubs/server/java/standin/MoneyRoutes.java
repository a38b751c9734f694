// Part of the stand-in of the app's server (StandInServer): money: withdraw, recharge and pay, the recharge bills, the monthly bills.
package standin;

class MoneyRoutes implements StandInServer.Routes {
    private final StandInServer server;

    MoneyRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        switch (path) {
            default:
                return null;
        }
    }
}
