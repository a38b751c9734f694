// Part of the stand-in of the app's server (StandInServer): the newspaper notices.
package standin;

class NewspaperRoutes implements StandInServer.Routes {
    private final StandInServer server;

    NewspaperRoutes(StandInServer server) {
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
