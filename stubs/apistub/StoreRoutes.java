/*
 * Stand-in for the app server's routes of the shop information, the store settings, the password,
 * the business register, the shop's QR code and its sharing, and the web pages the screens open.
 * The markets, the business categories and the pages are the seed's; the rest is what the app saved.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

class StoreRoutes {

    static void register(ApiServer server) {
        Store store = server.store;

        // the merchant's shop as saved (StoreInfoBean)
        server.route("merchant/getShopInfo", call -> call.ok(HomeRoutes.shopInfo(call.merchant())));

        // {merchant_name, linkman_name, stall_number, remark, merchantUrl, shopUrl1..6}: saves the fields sent
        // (an absent one stays); the shop photos become the non-empty shopUrlN
        server.route("merchant/saveShopInfo", call -> {
            JsonObject merchant = call.merchant();
            JsonObject shopInfo = merchant.getAsJsonObject("shopInfo");
            String[][] fields = {{"merchant_name", "merchantName"}, {"linkman_name", "linkman_name"},
                    {"stall_number", "stallNumber"}, {"remark", "remark"}, {"merchantUrl", "merchantUrl"}};
            for (String[] field : fields) {
                if (call.str(field[0]) != null) {
                    shopInfo.addProperty(field[1], call.str(field[0]));
                }
            }
            if (call.str("shopUrl1") != null) {
                merchant.remove("shopUrl");
                for (int i = 1; i <= 6; i++) {
                    String url = call.str("shopUrl" + i);
                    if (url != null && !url.isEmpty()) {
                        Store.list(merchant, "shopUrl").add(url);
                    }
                }
            }
            call.ok(null);
        });

        // {phoneNum, code, password, confirmPassword}: sets the password with the code last sent to the phone
        server.route("sys/passWordSetting", call -> {
            JsonObject merchant = call.merchant();
            String password = call.str("password");
            if (password == null || password.isEmpty()) {
                throw new ApiServer.Refusal("1002", "请填写密码");
            }
            if (!password.equals(call.str("confirmPassword"))) {
                throw new ApiServer.Refusal("1002", "两次输入的密码不一致");
            }
            LoginRoutes.useCode(store, Store.text(merchant, "phone"), call.str("code"));
            merchant.addProperty("password", password);
            call.ok(null);
        });

        // the store settings (MystoreStateBean): product and order authentication, "0" off until set
        server.route("sys/getPowerState", call -> {
            JsonObject merchant = call.merchant();
            JsonObject state = new JsonObject();
            state.addProperty("productAuthState", power(merchant, "product_auth_state"));
            state.addProperty("orderAuthState", power(merchant, "order_auth_state"));
            call.ok(state);
        });

        // {product_auth_state, order_auth_state} ("0" or "1"): saves both switches
        server.route("sys/setPower", call -> {
            JsonObject merchant = call.merchant();
            for (String name : new String[]{"product_auth_state", "order_auth_state"}) {
                String value = call.str(name);
                if (!"0".equals(value) && !"1".equals(value)) {
                    throw new ApiServer.Refusal("1002", "参数错误");
                }
                merchant.addProperty(name, value);
            }
            call.ok(null);
        });

        // the market's business categories (BussinessTypeBean: cc_type, cc_name)
        server.route("merchant/queryBusinessCategoryList", call -> {
            call.merchant();
            call.ok(store.seed.getAsJsonArray("businessCategories"));
        });

        // {market_code}: the market of that code as {marketId, marketName}
        server.route("merchant/queryMarketInfo", call -> {
            call.merchant();
            for (JsonElement e : store.seed.getAsJsonArray("markets")) {
                JsonObject market = e.getAsJsonObject();
                if (Store.text(market, "market_code").equals(call.str("market_code"))) {
                    JsonObject info = new JsonObject();
                    info.add("marketId", market.get("marketId"));
                    info.add("marketName", market.get("marketName"));
                    call.ok(info);
                    return;
                }
            }
            throw new ApiServer.Refusal("1004", "市场识别码不存在");
        });

        // the business register draft last saved (RegisterBussinessCacheBean), {} before any
        server.route("merchant/queryMerchantCache", call -> {
            JsonElement draft = call.merchant().get("registerDraft");
            call.ok(draft == null ? new JsonObject() : draft);
        });

        // a RegisterBussinessCacheBean: keeps it as the draft
        server.route("merchant/saveMerchantCache", call -> {
            call.merchant().add("registerDraft", call.json);
            call.ok(null);
        });

        // {marketId, marketName, largeClassId}: registers the shop in that market with that business category
        server.route("merchant/saveMerchantInfo", call -> {
            JsonObject merchant = call.merchant();
            JsonObject shopInfo = merchant.getAsJsonObject("shopInfo");
            shopInfo.addProperty("marketId", call.num("marketId", 0));
            shopInfo.addProperty("marketName", call.str("marketName"));
            merchant.addProperty("largeClassId", call.str("largeClassId"));
            merchant.remove("registerDraft");
            call.ok(null);
        });

        // ?data= (GET by Glide and the download): the PNG of the QR code of the shop's address
        ApiServer.Route qrCode = call -> call.page("image/png", qrPng(shopAddress(server, call.merchant())));
        server.route("merchant/stateQrcode", qrCode);
        server.route("merchant/download", qrCode);

        // what the share to WeChat sends (ShareCodeBean): the shop's address, its name and market
        server.route("merchant/share", call -> {
            JsonObject merchant = call.merchant();
            JsonObject shopInfo = merchant.getAsJsonObject("shopInfo");
            JsonObject share = new JsonObject();
            share.addProperty("url", shopAddress(server, merchant));
            share.addProperty("title", Store.text(shopInfo, "merchantName"));
            share.addProperty("concent", Store.text(shopInfo, "marketName") + " " + Store.text(shopInfo, "stallNumber"));
            call.ok(share);
        });

        // the web pages the screens open (GET), as the seed holds them by path
        for (Map.Entry<String, JsonElement> page : store.seed.getAsJsonObject("pages").entrySet()) {
            byte[] html = page.getValue().getAsString().getBytes(StandardCharsets.UTF_8);
            server.route(page.getKey(), call -> call.page("text/html;charset=utf-8", html));
        }
    }

    private static String power(JsonObject merchant, String name) {
        String value = Store.text(merchant, name);
        return value == null ? "0" : value;
    }

    private static String shopAddress(ApiServer server, JsonObject merchant) {
        return server.url() + "/shop/" + merchant.get("id").getAsInt();
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
