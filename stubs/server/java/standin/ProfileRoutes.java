// Part of the stand-in of the app's server (StandInServer): the My tab and the profile: portrait, e-mail, my QR code, the certificate business QR codes.
package standin;

class ProfileRoutes implements StandInServer.Routes {
    private final StandInServer server;

    ProfileRoutes(StandInServer server) {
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
