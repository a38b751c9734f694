// Part of the stand-in of the app's server (StandInServer): the business contract.
package standin;

class ContractRoutes implements StandInServer.Routes {
    private final StandInServer server;

    ContractRoutes(StandInServer server) {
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
