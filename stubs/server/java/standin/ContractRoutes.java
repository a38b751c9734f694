// Part of the stand-in of the app's server (StandInServer): the business contract. Keeps per account what is
// uploaded (licence, seal, video), makes the seal's white background transparent, draws the contract preview
// from the user's data and the seal, and answers the contract's progress from it.
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Keeps one in-memory Contract per account. The licence, the seal and the video fill it, and
 * contractPreview draws the page only once all three are in. handleChapterPic clears pixels whose
 * lowest channel exceeds 190 or that are fully transparent. uploadChapterPic accepts the seal only
 * when both returned paths are echoed back. confirmContract copies the preview into contract,
 * which getProcessInfo then reports as finished. The member level comes from user_is_flag, and
 * only 1 to 4 count; it indexes LEVELS, REBATE and CHARGE. For example, level 2 gives a 15%
 * rebate, 3000元/年 and a bond of 300元.
 */
class ContractRoutes implements StandInServer.Routes {
    private static final String[] LEVELS = {"", "普通会员", "VIP会员", "白金会员", "钻石会员"};
    private static final int[] REBATE = {0, 10, 15, 20, 25};
    private static final int[] CHARGE = {0, 1000, 3000, 5000, 10000};
    private static Font font;

    private final StandInServer server;
    private final Map<StandInServer.Account, Contract> contracts = new HashMap<>();
    private int files;

    /** What an account has handed in for its contract. */
    private static class Contract {
        String licence;
        String sealSrc;
        String sealResult;
        String chapter;
        String video;
        String preview;
        String contract;
    }

    ContractRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) throws IOException {
        if (!path.startsWith("/cyy-app/salesman/")) {
            return null;
        }
        switch (path.substring("/cyy-app/salesman/".length())) {
            case "getProcessInfo": {
                Contract c = contract(r);
                return StandInServer.ok(StandInServer.map("type", type(r), "isFinish", c.contract != null,
                        "isBusinessLicense", c.licence != null, "isChapter", c.chapter != null, "contractPath", c.contract));
            }
            case "uploadBusinessLicense": {
                Contract c = contract(r);
                StandInServer.Part part = r.files.get("file1");
                if (part == null || image(part.data) == null) {
                    return StandInServer.fail("请上传营业执照照片");
                }
                c.licence = server.putFile(name(r, "licence", "png"), part.data);
                return StandInServer.ok(null);
            }
            case "handleChapterPic": {
                Contract c = contract(r);
                StandInServer.Part part = r.files.get("file1");
                BufferedImage seal = part == null ? null : transparent(image(part.data));
                if (seal == null) {
                    return StandInServer.fail("未识别到公章，请重新拍摄");
                }
                c.sealSrc = server.putFile(name(r, "seal_src", "png"), part.data);
                c.sealResult = server.putFile(name(r, "seal", "png"), png(seal));
                return StandInServer.ok(StandInServer.map("file1", c.sealSrc, "file2", c.sealResult));
            }
            case "uploadChapterPic": {
                Contract c = contract(r);
                if (c.sealResult == null || !c.sealSrc.equals(r.p("file1")) || !c.sealResult.equals(r.p("file2"))) {
                    return StandInServer.fail("请先上传公章");
                }
                c.chapter = c.sealResult;
                return StandInServer.ok(null);
            }
            case "getMemberInfo": {
                StandInServer.Account a = server.me(r);
                int level = level(a);
                if (level == 0) {
                    return StandInServer.fail("您不是会员，请联系客服");
                }
                LocalDate today = LocalDate.now();
                return StandInServer.ok(StandInServer.map("type", type(r), "userType", level,
                        "returnFormula", "按订单金额的" + REBATE[level] + "%返利", "validTime", today + "至" + today.plusYears(1),
                        "processMoney", CHARGE[level] + "元/年", "moneyLimit", "余额满100元可提现", "bond", CHARGE[level] / 10 + "元"));
            }
            case "livenessRecognition": {
                Contract c = contract(r);
                StandInServer.Part part = r.files.get("file1");
                if (part == null || part.data.length == 0) {
                    return StandInServer.fail("未收到视频，请重新录制");
                }
                // no code can judge a face here: a received video is taken as the person's
                c.video = server.putFile(name(r, "video", "mp4"), part.data);
                return StandInServer.ok(true);
            }
            case "contractPreview": {
                Contract c = contract(r);
                if (c.licence == null || c.chapter == null || c.video == null) {
                    return StandInServer.fail("请先完成营业执照、公章和视频的上传");
                }
                c.preview = server.putFile(name(r, "contract", "png"), png(draw(server.me(r), c, type(r))));
                return StandInServer.ok(c.preview);
            }
            case "confirmContract": {
                Contract c = contract(r);
                if (c.preview == null) {
                    return StandInServer.fail("请先预览合同");
                }
                c.contract = c.preview;
                return StandInServer.envelope("0", "合同签署成功", null);
            }
            default:
                return null;
        }
    }

    private Contract contract(StandInServer.Req r) {
        return contracts.computeIfAbsent(server.me(r), a -> new Contract());
    }

    private static int type(StandInServer.Req r) {
        return r.p("type") == null ? 0 : Integer.parseInt(r.p("type"));
    }

    private static int level(StandInServer.Account a) {
        Object flag = a.info.get("user_is_flag");
        int level = flag == null ? 0 : ((Number) flag).intValue();
        return level >= 1 && level <= 4 ? level : 0;
    }

    /** A new file name each time, so an image viewer never shows an older file under the same path. */
    private String name(StandInServer.Req r, String kind, String ext) {
        return kind + "_" + server.me(r).info.get("userId") + "_" + (++files) + "." + ext;
    }

    private static BufferedImage image(byte[] data) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(data));
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The seal with its light (paper) pixels made transparent; null when nothing but paper is left. */
    static BufferedImage transparent(BufferedImage src) {
        if (src == null) {
            return null;
        }
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int ink = 0;
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int rgb = src.getRGB(x, y);
                int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
                if (Math.min(r, Math.min(g, b)) > 190 || (rgb >>> 24) == 0) {
                    out.setRGB(x, y, 0);
                } else {
                    out.setRGB(x, y, 0xFF000000 | rgb);
                    ink++;
                }
            }
        }
        return ink == 0 ? null : out;
    }

    /** The contract page: the parties from the user's data, the member terms, the date and the seal. */
    private BufferedImage draw(StandInServer.Account a, Contract c, int type) throws IOException {
        BufferedImage page = new BufferedImage(800, 1000, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 1000);
        g.setColor(Color.BLACK);
        g.setFont(font().deriveFont(Font.BOLD, 36f));
        g.drawString(type == 0 ? "个人证书业务合同" : "企业证书业务合同", 250, 80);
        g.setFont(font().deriveFont(22f));
        int level = level(a);
        String[] lines = {
                "甲方（公司）：" + text(a, "company_name"),
                "统一社会信用代码：" + text(a, "social_code"),
                "地址：" + text(a, "address"),
                "法定代表人：" + text(a, "corporation"),
                "乙方（业务员）：" + text(a, "name") + "  电话：" + text(a, "phone"),
                "会员类型：" + LEVELS[level],
                "返利：按订单金额的" + REBATE[level] + "%返利",
                "服务费：" + CHARGE[level] + "元/年",
                "签订日期：" + LocalDate.now()};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 60, 170 + i * 60);
        }
        g.drawString("甲方盖章：", 420, 800);
        BufferedImage seal = image(server.file(c.chapter));
        g.drawImage(seal, 540, 700, 200, 200 * seal.getHeight() / seal.getWidth(), null);
        g.dispose();
        return page;
    }

    /** A font with Chinese letters: the system's, else the Noto CJK font that comes with Robolectric's runtime. */
    static Font font() {
        if (font == null) {
            font = new Font(Font.SANS_SERIF, Font.PLAIN, 1);
            if (font.canDisplayUpTo("合同") >= 0) {
                try (InputStream in = ContractRoutes.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
                    if (in != null) {
                        font = Font.createFont(Font.TRUETYPE_FONT, in);
                    }
                } catch (FontFormatException | IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return font;
    }

    private static String text(StandInServer.Account a, String key) {
        Object v = a.info.get(key);
        return v == null ? "" : v.toString();
    }
}
