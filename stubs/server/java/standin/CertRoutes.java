// Part of the stand-in of the app's server (StandInServer): the company digital certificate.
package standin;

class CertRoutes implements StandInServer.Routes {
    private final StandInServer server;

    CertRoutes(StandInServer server) {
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
