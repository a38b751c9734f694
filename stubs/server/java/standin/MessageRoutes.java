// Part of the stand-in of the app's server (StandInServer): coupons, points and messages.
package standin;

class MessageRoutes implements StandInServer.Routes {
    private final StandInServer server;

    MessageRoutes(StandInServer server) {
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
