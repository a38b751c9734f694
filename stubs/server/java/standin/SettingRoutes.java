// Part of the stand-in of the app's server (StandInServer): scan, expert binding, desktop login, settings, account and addresses.
package standin;

class SettingRoutes implements StandInServer.Routes {
    private final StandInServer server;

    SettingRoutes(StandInServer server) {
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
