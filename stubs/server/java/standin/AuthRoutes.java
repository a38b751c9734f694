// Part of the stand-in of the app's server (StandInServer): real-name authentication and the company-lookup API.
package standin;

class AuthRoutes implements StandInServer.Routes {
    private final StandInServer server;

    AuthRoutes(StandInServer server) {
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
