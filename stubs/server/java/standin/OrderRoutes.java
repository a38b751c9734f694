// Part of the stand-in of the app's server (StandInServer): the orders.
package standin;

class OrderRoutes implements StandInServer.Routes {
    private final StandInServer server;

    OrderRoutes(StandInServer server) {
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
