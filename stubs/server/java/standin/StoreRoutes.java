// Part of the stand-in of the app's server (StandInServer): the certificate key store and its payment.
package standin;

class StoreRoutes implements StandInServer.Routes {
    private final StandInServer server;

    StoreRoutes(StandInServer server) {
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
