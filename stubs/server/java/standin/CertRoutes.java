// Part of the stand-in of the app's server (StandInServer): the company digital certificate. The order is made
// when the company and operator form comes in (with the ID card and licence photos), then gets the seal, the
// request form drawn from what was submitted, and its payment from the balance.
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.StandInServer.fail;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

/**
 * Carries a certificate order through its steps. operatorDeal makes the order at PRICE and stores
 * the three photos. getChapterPic clears pixels whose channels all exceed 200 and answers
 * "source,result". uploadChapterPic finds the unpaid order by company_name, checks that the seal
 * file exists, and drops any drawn form so that the next form call draws it again with the new
 * seal. form finds the unpaid order by operator_phone and draws its two pages once. pay charges
 * payment times one to three years from the balance; two years gives 600.0. change keeps each
 * request in memory and rewrites the paid orders under the old name.
 */
class CertRoutes implements StandInServer.Routes {
    /** The stand-in's price of a company certificate for one year. */
    static final double PRICE = 300.0;
    static final String KIND = "企业证书";
    private static final String UNPAID = "未付款";

    private final StandInServer server;
    private final Map<StandInServer.Account, List<Map<String, Object>>> changes = new HashMap<>();
    private int seals;

    CertRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) throws IOException {
        switch (path) {
            case "/cyy-app/apc/operatorDeal":
                return operatorDeal(r);
            case "/cyy-app/apc/getChapterPic":
                return seal(r);
            case "/cyy-app/apc/uploadChapterPic":
                return chooseSeal(r);
            case "/cyy-app/apc/uploadCertifiFormFileXcx":
                return form(r);
            case "/cyy-app/apc/orderPayApp":
                return pay(r);
            case "/cyy-app/salesman/paySuccess":
                return "APC".equals(r.p("type")) ? StandInServer.paidOrder(server.me(r), KIND, r.p("id")) : null;
            case "/cyy-app/apc/corporationDealChange":
                return change(r);
            default:
                return null;
        }
    }

    private Object operatorDeal(StandInServer.Req r) {
        StandInServer.Account a = server.me(r);
        StandInServer.Part front = r.files.get("file1"), back = r.files.get("file2"), licence = r.files.get("file3");
        if (front == null || back == null || licence == null) {
            return fail("请上传身份证和营业执照");
        }
        if (empty(r.p("company_name"))) {
            return fail("请选择公司名");
        }
        Map<String, Object> o = server.newOrder(a, KIND, "专家版", r.p("company_name"), PRICE);
        String id = (String) o.get("id");
        o.put("payment", PRICE);
        for (String key : new String[]{"social_code", "organization_code", "corporation_name", "operator_name",
                "operator_number", "operator_phone"}) {
            o.put(key, r.p(key));
        }
        o.put("operator_email", r.p("email"));
        o.put("certificate_type", r.p("apply_type"));
        o.put("operator_front_pic", server.putFile("cert_" + id + "_rxm.png", front.data));
        o.put("operator_reverse_pic", server.putFile("cert_" + id + "_ghm.png", back.data));
        o.put("business_licence_pic", server.putFile("cert_" + id + "_yyzz.png", licence.data));
        return ok(null);
    }

    // The seal photo with its light background made transparent; answers "source,result".
    private Object seal(StandInServer.Req r) throws IOException {
        StandInServer.Account a = server.me(r);
        StandInServer.Part photo = r.files.get("file1");
        BufferedImage img = photo == null ? null : ImageIO.read(new ByteArrayInputStream(photo.data));
        if (img == null) {
            return fail("未收到公章图片");
        }
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                int rgb = img.getRGB(x, y);
                boolean light = (rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) > 200 && (rgb & 0xff) > 200;
                out.setRGB(x, y, light ? 0 : rgb | 0xff000000);
            }
        }
        String name = "seal_" + a.info.get("userId") + "_" + (++seals);
        return ok(server.putFile(name + ".png", photo.data) + "," + server.putFile(name + "_result.png", png(out)));
    }

    private Object chooseSeal(StandInServer.Req r) {
        Map<String, Object> o = unpaid(server.me(r), "company_name", r.p("company_name"));
        if (o == null) {
            return fail("未找到该公司的订单");
        }
        if (server.file(r.p("file2")) == null) {
            return fail("请先上传公章");
        }
        o.put("chapter_pic", r.p("file2"));
        o.put("hidden_chapter_pic", r.p("file1"));
        o.remove("certifi_form_file");
        return ok(o);
    }

    private Object form(StandInServer.Req r) throws IOException {
        Map<String, Object> o = unpaid(server.me(r), "operator_phone", r.p("phone"));
        if (o == null) {
            return fail("未找到订单");
        }
        if (o.get("chapter_pic") == null) {
            return fail("请先上传公章");
        }
        if (o.get("certifi_form_file") == null) {
            o.put("certifi_form_file", formPage(o) + "," + attachmentPage(o));
        }
        return ok(map("certifi_form_file", o.get("certifi_form_file")));
    }

    private Object pay(StandInServer.Req r) {
        StandInServer.Account a = server.me(r);
        Map<String, Object> o = StandInServer.order(a, KIND, r.p("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!UNPAID.equals(o.get("check_state"))) {
            return fail("订单已支付");
        }
        int years = r.p("yearLimit") == null || !r.p("yearLimit").matches("[123]") ? 0 : Integer.parseInt(r.p("yearLimit"));
        if (years == 0) {
            return fail("有效期为一到三年");
        }
        double money = ((Number) o.get("payment")).doubleValue() * years;
        if (!server.payFromBalance(a, money)) {
            return fail("余额不足");
        }
        o.put("check_state", "已付款");
        o.put("money", money);
        o.put("yearLimit", years);
        o.put("pay_type", "YE");
        o.put("pay_time", StandInServer.now());
        o.put("corporation_phone", r.p("corporation_phone"));
        return ok(null);
    }

    // Kept as asked; a paid certificate of the old company name takes the new details.
    private Object change(StandInServer.Req r) {
        StandInServer.Account a = server.account(r.p("phone"));
        if (a == null) {
            return fail("该手机号未注册");
        }
        Map<String, Object> asked = map("old_company_name", r.p("old_company_name"), "company_name", r.p("company_name"),
                "social_code", r.p("social_code"), "corporation_name", r.p("corporation_name"),
                "operator_name", r.p("operator_name"), "operator_number", r.p("operator_number"),
                "operator_phone", r.p("operator_phone"), "create_time", StandInServer.now());
        changes.computeIfAbsent(a, k -> new ArrayList<>()).add(asked);
        for (Map<String, Object> o : a.orders) {
            if (KIND.equals(o.get("apply_type")) && !UNPAID.equals(o.get("check_state"))
                    && o.get("company_name").equals(r.p("old_company_name"))) {
                for (String key : new String[]{"company_name", "social_code", "corporation_name", "operator_name",
                        "operator_number", "operator_phone"}) {
                    o.put(key, asked.get(key));
                }
            }
        }
        return ok(null);
    }

    private static Map<String, Object> unpaid(StandInServer.Account a, String key, String value) {
        for (Map<String, Object> o : a.orders) {
            if (KIND.equals(o.get("apply_type")) && UNPAID.equals(o.get("check_state")) && value != null
                    && value.equals(o.get(key))) {
                return o;
            }
        }
        return null;
    }

    // The request form: the submitted details, with the seal in its place.
    private String formPage(Map<String, Object> o) throws IOException {
        BufferedImage page = page();
        Graphics2D g = page.createGraphics();
        g.setColor(Color.BLACK);
        g.setFont(ContractRoutes.font().deriveFont(Font.BOLD, 30f));
        g.drawString("企业数字证书申请表", 260, 80);
        g.setFont(ContractRoutes.font().deriveFont(22f));
        String[][] rows = {{"申请类型", "certificate_type"}, {"订单号", "order_num"}, {"公司名称", "company_name"},
                {"统一社会信用代码", "social_code"}, {"组织机构代码", "organization_code"}, {"法人", "corporation_name"},
                {"经办人", "operator_name"}, {"经办人证件号码", "operator_number"}, {"经办人电话", "operator_phone"},
                {"电子邮箱", "operator_email"}, {"申请时间", "create_time"}};
        for (int i = 0; i < rows.length; i++) {
            Object value = o.get(rows[i][1]);
            g.drawString(rows[i][0] + "：" + (value == null ? "" : value), 60, 160 + 50 * i);
        }
        draw(g, (String) o.get("chapter_pic"), 500, 760, 240, 240);
        g.dispose();
        return server.putFile("form_" + o.get("id") + "_1.png", png(page));
    }

    // The attachments: both ID card sides and the business licence.
    private String attachmentPage(Map<String, Object> o) throws IOException {
        BufferedImage page = page();
        Graphics2D g = page.createGraphics();
        draw(g, (String) o.get("operator_front_pic"), 60, 60, 320, 220);
        draw(g, (String) o.get("operator_reverse_pic"), 420, 60, 320, 220);
        draw(g, (String) o.get("business_licence_pic"), 60, 340, 680, 700);
        g.dispose();
        return server.putFile("form_" + o.get("id") + "_2.png", png(page));
    }

    private static BufferedImage page() {
        BufferedImage page = new BufferedImage(800, 1100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 1100);
        g.dispose();
        return page;
    }

    private void draw(Graphics2D g, String path, int x, int y, int w, int h) throws IOException {
        byte[] data = path == null ? null : server.file(path);
        BufferedImage img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img != null) {
            g.drawImage(img, x, y, w, h, null);
        }
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
