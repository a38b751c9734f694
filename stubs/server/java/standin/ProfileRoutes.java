// Part of the stand-in of the app's server (StandInServer): the My tab and the profile: portrait, e-mail, my QR code, the certificate business QR codes.
package standin;

class ProfileRoutes implements StandInServer.Routes {
    private final StandInServer server;

    ProfileRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        StandInServer.Account a;
        switch (path) {
            case "/cyy-app/salesman/getLinkQrCode":
                a = server.me(r);
                // the link a sub-user scans to bind to this salesman (scan_module's "checkLink")
                String id = String.valueOf(a.info.get("userId"));
                return StandInServer.ok(server.qrPng("link_" + id + ".png",
                        server.url() + "/cyy-app/salesman/checkLink?link=" + id));
            case "/cyy-app/revise/getQrCode":
                a = server.me(r);
                String code = a.info.get("userId") + "_" + r.p("apply_type") + "_" + r.p("type") + "_" + r.p("price");
                String text = server.url() + "/cyy-app/revise/certOrder?salesman=" + a.info.get("userId")
                        + "&apply_type=" + r.p("apply_type") + "&type=" + r.p("type") + "&price=" + r.p("price");
                // dataModel: "<code>,<image path>"
                return StandInServer.ok(code + "," + server.qrPng("cert_" + code + ".png", text));
            default:
                return null;
        }
    }
}
