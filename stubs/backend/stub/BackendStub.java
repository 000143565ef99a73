/*
 * A small working replacement for the app's back end (B2BSecureService.asmx), which can't be had:
 * an HTTP server on 127.0.0.1 with an in-memory store of users, wallets, operators, servers,
 * banks and banners, answering the methods the app calls with JSON computed from that store.
 * Run alone: java stubs/backend/stub/BackendStub.java [port] (default 8585); tests: start(port) / stop().
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

@SuppressWarnings("unchecked")
public class BackendStub {
    static final String BASE = "/webservice/B2BSecureService.asmx/", BAD_LOGIN = "Invalid mobile number or password";
    static final byte[] PNG = png(32, 32, 0x2E, 0x7D, 0x32);
    static HttpServer server;

    static class Refuse extends RuntimeException {
        Refuse(String message) {
            super(message);
        }
    }

    static class User {
        String id, mobile, pass, name, email, role, parent, outlet;
        boolean pin;
        BigDecimal[] wallet;
        List<Map<String, Object>> recharges = new ArrayList<>(), ledger = new ArrayList<>(), transfers = new ArrayList<>(), requests = new ArrayList<>();
    }

    static Map<String, User> users;
    static Map<String, Object> operators, servers;
    static List<Object> banks, banners;
    static Map<String, List<Object>> roffers, dthPlans;
    static Map<Integer, List<Object>> dataPlans;
    static Map<String, String[]> dth, senders;
    static String news;
    static int seq;
    static Map<String, String> q;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8585;
        start(port);
        System.out.println("BackendStub listening on http://127.0.0.1:" + port);
    }

    public static synchronized void start(int port) {
        seed();
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", BackendStub::handle);
        server.setExecutor(null);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void seed() {
        users = new LinkedHashMap<>();
        user("9876500001", "dist123", "Ravi Distributor", "ravi@omcell.in", "2", null, "Ravi Telecom", "5000.00", "2000.00");
        user("9876500002", "ret123", "Sita Retailer", "sita@omcell.in", "3", "9876500001", "Sita Mobile Store", "1000.00", "500.00");
        user("9876500003", "ret456", "Gopal Retailer", "gopal@omcell.in", "3", "9876500001", "Gopal Communication", "1000.00", "500.00");
        seq = 1000;
        operators = new LinkedHashMap<>();
        operators.put("PrepaidOperator", list(op(1, "Airtel", "AIRTEL", ""), op(2, "Jio", "JIO", ""), op(3, "Vi", "VI", ""), op(4, "BSNL", "BSNL", "")));
        operators.put("PostpaidOperator", list(op(11, "Airtel Postpaid", "", ""), op(12, "Jio Postpaid", "", ""), op(13, "Vi Postpaid", "", "")));
        operators.put("DthOperator", list(op(21, "Tata Play", "TATAPLAY", ""), op(22, "Dish TV", "DISHTV", ""), op(23, "Airtel Digital TV", "AIRTELDTH", "")));
        operators.put("ElectricityOperator", list(op(31, "BSES Rajdhani", "", "Consumer Name"), op(32, "Tata Power Delhi", "", "Consumer Name")));
        operators.put("LandlineOperator", list(op(41, "BSNL Landline", "", ""), op(42, "Airtel Landline", "", "")));
        operators.put("GasOperator", list(op(51, "Indraprastha Gas", "", ""), op(52, "Mahanagar Gas", "", "")));
        operators.put("InsuranceOperator", list(op(61, "LIC", "", "Policy Holder Name"), op(62, "HDFC Life", "", "Policy Holder Name")));
        operators.put("DataPlan", list(op(71, "Airtel Data Card", "", ""), op(72, "JioFi", "", "")));
        servers = new LinkedHashMap<>();
        servers.put("PrepaidOperator", list(srv("1", 1, "Airtel", "9876511111"), srv("2", 2, "Jio", "9876511112")));
        servers.put("PostpaidOperator", list(srv("3", 11, "Airtel Postpaid", "9876511113")));
        servers.put("DataPlan", list(srv("4", 71, "Airtel Data Card", "9876511114")));
        servers.put("ElectricityOperator", list(srv("5", 31, "BSES Rajdhani", "9876511115")));
        servers.put("LandlineOperator", list(srv("6", 41, "BSNL Landline", "9876511116")));
        servers.put("GasOperator", list(srv("7", 51, "Indraprastha Gas", "9876511117")));
        servers.put("InsuranceOperator", list(srv("8", 61, "LIC", "9876511118")));
        banks = list(m("BankName", "State Bank of India", "ID", "1", "AccountNo", "30123456789", "IFSCCode", "SBIN0001234", "Islogin", "0"),
                m("BankName", "HDFC Bank", "ID", "2", "AccountNo", "50100123456789", "IFSCCode", "HDFC0000123", "Islogin", "0"));
        banners = list(m("Path", "/images/banner1.png"), m("Path", "/images/banner2.png"), m("Path", "/images/banner3.png"));
        news = "Welcome to OM Cell: recharges, DTH and bill payments are open 24x7.";
        roffers = new HashMap<>();
        roffers.put("AIRTEL", offers("179", "2GB total, unlimited calls, 28 days", "299", "1.5GB/day, unlimited calls, 28 days", "719", "1.5GB/day, unlimited calls, 84 days"));
        roffers.put("JIO", offers("155", "2GB total, unlimited calls, 28 days", "239", "1.5GB/day, unlimited calls, 28 days", "666", "1.5GB/day, unlimited calls, 84 days"));
        roffers.put("", offers("99", "Talktime 74.00", "199", "1GB/day, unlimited calls, 28 days"));
        dthPlans = new HashMap<>();
        dthPlans.put("TATAPLAY", offers("299", "Hindi Value Pack, 1 month", "399", "Family Sports Pack, 1 month"));
        dthPlans.put("DISHTV", offers("249", "Super Family, 1 month", "350", "Titanium Pack, 1 month"));
        dthPlans.put("AIRTELDTH", offers("270", "Value Lite, 1 month", "420", "Mega HD, 1 month"));
        dataPlans = new HashMap<>();
        dataPlans.put(1, offers("19", "1GB, 1 day", "58", "3GB, 28 days", "98", "5GB, 21 days"));
        dataPlans.put(2, offers("15", "1GB, 1 day", "61", "6GB, 28 days"));
        dataPlans.put(71, offers("249", "25GB, 28 days", "499", "60GB, 56 days"));
        dataPlans.put(72, offers("249", "30GB, 28 days", "399", "50GB, 28 days"));
        for (List<Object> plans : dataPlans.values())
            for (Object o : plans) {
                Map<String, Object> plan = (Map<String, Object>) o;
                plan.put("PLANCODE", plan.remove("rs"));
                plan.put("OPNAME", plan.remove("desc"));
            }
        dth = new HashMap<>();
        dth.put("1012345678", new String[]{"Amit Kumar", "250.00", "Hindi Value Pack", "299.00"});
        dth.put("02512345678", new String[]{"Priya Sharma", "120.50", "Super Family", "249.00"});
        senders = new HashMap<>();
        senders.put("9876522221", new String[]{"Rahul Verma", "25000.00"});
        senders.put("9876522222", new String[]{"Meena Gupta", "50000.00"});
    }

    static void user(String mobile, String pass, String name, String email, String role, String parent, String outlet, String prepaid, String utility) {
        User u = new User();
        u.id = "" + (users.size() + 1);
        u.mobile = mobile;
        u.pass = pass;
        u.name = name;
        u.email = email;
        u.role = role;
        u.parent = parent;
        u.outlet = outlet;
        u.wallet = new BigDecimal[]{new BigDecimal(prepaid), new BigDecimal(utility)};
        users.put(mobile, u);
    }

    static Map<String, Object> op(int id, String name, String roffer, String value1) {
        return m("OPNAME", name, "OPID", id, "icon", "/images/op" + id + ".png", "Displayalue1", value1, "Displayalue2", "",
                "Displayalue3", "", "Displayalue4", "", "Roffercode", roffer);
    }

    static Map<String, Object> srv(String id, int opid, String name, String number) {
        return m("Operater", name, "Id", id, "Number", number, "Opid", "" + opid, "OPNAME", name, "icon", "/images/op" + opid + ".png");
    }

    static List<Object> offers(String... pairs) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) out.add(m("rs", pairs[i], "desc", pairs[i + 1]));
        return out;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> map = m("RESPONSESTATUS", "1", "message", message);
        map.putAll(m(kv));
        return map;
    }

    static String p(String key) {
        String v = q.get(key);
        return v == null ? "" : v.trim();
    }

    static User auth(String mobileKey, String passKey) {
        User u = users.get(p(mobileKey));
        if (u == null || !u.pass.equals(p(passKey))) throw new Refuse(BAD_LOGIN);
        return u;
    }

    static User auth() {
        return auth("_UMobile", "_UPassword");
    }

    static User member(User u, String mobile) {
        User c = users.get(mobile);
        if (c == null) throw new Refuse("User not found");
        if (!u.mobile.equals(c.parent)) throw new Refuse("User is not your member");
        return c;
    }

    /** The user itself or one of its members. */
    static User own(User u, String mobile) {
        return u.mobile.equals(mobile) ? u : member(u, mobile);
    }

    static Map<String, Object> findOp(String id) {
        for (Object l : operators.values())
            for (Object o : (List<Object>) l)
                if (String.valueOf(((Map<String, Object>) o).get("OPID")).equals(id)) return (Map<String, Object>) o;
        return null;
    }

    static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s);
            if (a.signum() > 0) return a;
        } catch (NumberFormatException e) {
        }
        throw new Refuse("Invalid amount");
    }

    static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("dd/MMM/yyyy HH:mm", Locale.US).format(new Date());
    }

    /** Parses the dd/MMM/yyyy day at the start of s (row dates carry a time after it). */
    static Date day(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
            f.setLenient(false);
            return f.parse(s);
        } catch (ParseException e) {
            throw new Refuse("Invalid date");
        }
    }

    /** Rows whose day lies within from..to (each when non-empty) and whose key equals value (when non-empty). */
    static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String dateKey, String from, String to, String key, String value) {
        Date f = from.isEmpty() ? null : day(from), t = to.isEmpty() ? null : day(to);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Date d = day((String) r.get(dateKey));
            if ((f == null || !d.before(f)) && (t == null || !d.after(t)) && (value.isEmpty() || value.equals(r.get(key)))) out.add(r);
        }
        return out;
    }

    static void ledger(User u, String remark, BigDecimal credit, BigDecimal debit, BigDecimal balance) {
        u.ledger.add(0, m("TDate", now(), "Remark", remark, "Credit", money(credit), "Debit", money(debit), "Balance", money(balance)));
    }

    static Map<String, Object> answer(String method) {
        User u;
        switch (method) {
            case "Login": {
                u = users.get(p("_UMobile"));
                if (u == null || !u.pass.equals(p("_UPassword"))) throw new Refuse(BAD_LOGIN);
                return ok("Login successful", "Name", u.name, "Email", u.email, "RoleId", u.role, "SupportEmail", "support@omcell.in",
                        "SupportNumber", "9876500100,9876500200", "Icon", "/images/logo.png", "PinPassword", "" + u.pin);
            }
            case "GetOperators": {
                Map<String, Object> r = ok("Success");
                r.putAll(operators);
                return r;
            }
            case "GetServerNo": {
                Map<String, Object> r = ok("Success");
                r.putAll(servers);
                return r;
            }
            case "GetDataPlanOperators": {
                if (findOp(p("_OpId")) == null) throw new Refuse("Invalid operator");
                List<Object> plans = dataPlans.get(Integer.valueOf(p("_OpId")));
                if (plans == null) throw new Refuse("No plans for this operator");
                return ok("Success", "DataPlan", plans);
            }
            case "BalanceCheck":
                u = auth();
                return ok("Success", "PrepaidWallet", money(u.wallet[0]), "UtilityWallet", money(u.wallet[1]));
            case "BankDetail":
                auth();
                return ok("Success", "Banks", banks);
            case "VideoImageGallery":
                return ok("Success", "List", banners);
            case "GetFlashNews":
                // the app sends the login password as OldPass here
                auth("_UMobile", "OldPass");
                return ok(news);
            case "Recharge": {
                u = auth();
                Map<String, Object> op = findOp(p("_OperatorID"));
                if (op == null) throw new Refuse("Invalid operator");
                String number = p("_Mobile");
                if (number.isEmpty()) throw new Refuse("Invalid number");
                BigDecimal a = amount(p("_Amount"));
                if (u.wallet[0].compareTo(a) < 0) throw new Refuse("Insufficient balance");
                u.wallet[0] = u.wallet[0].subtract(a);
                String rid = "" + (++seq);
                u.recharges.add(0, m("RID", rid, "RDATE", now(), "TID", "TX" + rid, "RECHARGENO", number, "AMOUNT", money(a),
                        "BALAMT", money(u.wallet[0]), "OPID", "" + op.get("OPID"), "OPNAME", op.get("OPNAME"), "ISDISPUTABLE", "1",
                        "icon", op.get("icon"), "Status", "SUCCESS"));
                ledger(u, "Recharge of " + number + " (" + op.get("OPNAME") + ")", BigDecimal.ZERO, a, u.wallet[0]);
                return ok("Recharge of " + money(a) + " to " + number + " successful");
            }
            case "LastRechargeStatus": {
                u = auth();
                User who = p("_Child_Mobileno").isEmpty() ? u : own(u, p("_Child_Mobileno"));
                return ok("Success", "List", filter(who.recharges, "RDATE", p("_FromDate"), p("_ToDate"), "RECHARGENO", p("_RechargeMobile")));
            }
            case "MarkDispute": {
                for (Map<String, Object> r : auth().recharges)
                    if (r.get("TID").equals(p("RID"))) {
                        if (!"1".equals(r.get("ISDISPUTABLE"))) throw new Refuse("Recharge already disputed");
                        r.put("ISDISPUTABLE", "0");
                        return ok("Dispute registered for " + p("RID"));
                    }
                throw new Refuse("Recharge not found");
            }
            case "CheckOffer": {
                if (!p("MobileNo").matches("\\d{10}")) throw new Refuse("Invalid mobile number");
                List<Object> offers = roffers.get(p("RofferCode"));
                return ok("Success", "Offers", offers == null ? roffers.get("") : offers);
            }
            case "CheckDTHInfo": {
                String[] c = customer();
                return ok("Name: " + c[0] + ", Balance: " + c[1] + ", Plan: " + c[2] + " (" + c[3] + "/month)");
            }
            case "CheckDTHHeavyRefresh":
                customer();
                return ok("Refresh done for " + p("MobileNo"));
            case "CheckDTHRoffer": {
                String[] c = customer();
                BigDecimal month = new BigDecimal(c[3]);
                return ok("Success", "Offers", offers(money(month), c[2] + ", 1 month", money(month.multiply(BigDecimal.valueOf(3))), c[2] + ", 3 months",
                        money(month.multiply(BigDecimal.valueOf(11))), c[2] + ", 12 months (1 month free)"));
            }
            case "CheckDTHPLANS": {
                List<Object> plans = dthPlans.get(p("RofferCode"));
                if (plans == null) throw new Refuse("No plans for this operator");
                return ok("Success", "Offers", plans);
            }
            case "FundTransfer":
            case "FundDebit": {
                u = auth();
                User c = member(u, p("_Mobile"));
                BigDecimal a = amount(p("_Amount"));
                if (!p("_FundType").matches("[12]")) throw new Refuse("Invalid fund type");
                int w = Integer.parseInt(p("_FundType")) - 1;
                boolean debit = method.equals("FundDebit");
                User from = debit ? c : u, to = debit ? u : c;
                if (from.wallet[w].compareTo(a) < 0) throw new Refuse("Insufficient balance");
                from.wallet[w] = from.wallet[w].subtract(a);
                to.wallet[w] = to.wallet[w].add(a);
                String type = debit ? "Debit" : "Transfer", wallet = w == 0 ? "Prepaid" : "Utility";
                u.transfers.add(0, m("TDate", now(), "Type", type, "Mobile", c.mobile, "Name", c.name, "Amount", money(a), "FundType", wallet));
                c.transfers.add(0, m("TDate", now(), "Type", type, "Mobile", u.mobile, "Name", u.name, "Amount", money(a), "FundType", wallet));
                String remark = "Fund " + type.toLowerCase() + (debit ? " from " : " to ") + c.mobile + " (" + wallet + ")";
                ledger(u, remark, debit ? a : BigDecimal.ZERO, debit ? BigDecimal.ZERO : a, u.wallet[w]);
                remark = "Fund " + type.toLowerCase() + (debit ? " by " : " from ") + u.mobile + " (" + wallet + ")";
                ledger(c, remark, debit ? BigDecimal.ZERO : a, debit ? a : BigDecimal.ZERO, c.wallet[w]);
                return ok(debit ? "Fund debited" : "Fund transferred");
            }
            case "FundTransferStatus":
                u = auth();
                return ok("Success", "ListTransfer", filter(u.transfers, "TDate", p("FromDate"), p("ToDate"), "Mobile", p("_Child_Mobileno")));
            case "FundTransferStatement":
                u = auth("_UMobile", "_Password");
                return ok("Success", "ListTransfer", filter(u.transfers, "TDate", p("_FromDate"), p("_ToDate"), "Mobile", p("_Mobile")));
            case "Ledger":
                u = auth();
                return ok("Success", "Ledger", filter(u.ledger, "TDate", p("_FromDate"), p("_ToDate"), null, ""));
            case "CheckBalanceDownline": {
                User c = member(auth(), p("_Child_MobileNo"));
                return ok("Success", "ChildBalance", list(m("Name", c.name, "PrepaidWallet", money(c.wallet[0]))));
            }
            case "GetUserDayBook": {
                User who = own(auth(), p("_Child_MobileNo"));
                if (p("_FromDate").isEmpty()) throw new Refuse("Invalid date");
                day(p("_FromDate"));
                BigDecimal total = BigDecimal.ZERO, success = BigDecimal.ZERO, failed = BigDecimal.ZERO, pending = BigDecimal.ZERO;
                List<Map<String, Object>> rows = filter(who.recharges, "RDATE", p("_FromDate"), p("_FromDate"), null, "");
                for (Map<String, Object> r : rows) {
                    BigDecimal a = new BigDecimal((String) r.get("AMOUNT"));
                    total = total.add(a);
                    if ("SUCCESS".equals(r.get("Status"))) success = success.add(a);
                    else if ("FAILED".equals(r.get("Status"))) failed = failed.add(a);
                    else pending = pending.add(a);
                }
                return ok("Success", "TotalCount", "" + rows.size(), "TotalAmount", money(total), "SuccessAmount", money(success),
                        "FailedAmount", money(failed), "PendingAmount", money(pending));
            }
            case "PaymentRequest": {
                u = auth();
                Map<String, Object> bank = null;
                for (Object b : banks) if (((Map<String, Object>) b).get("ID").equals(p("_AccountNo"))) bank = (Map<String, Object>) b;
                if (bank == null) throw new Refuse("Invalid bank");
                BigDecimal a = amount(p("_Amount"));
                if (p("_TransactionID").isEmpty()) throw new Refuse("Transaction ID required");
                u.requests.add(0, m("RequestDate", now(), "Amount", money(a), "AccountNo", bank.get("AccountNo"),
                        "TransactionID", p("_TransactionID"), "Status", "Pending"));
                return ok("Payment request submitted");
            }
            case "PaymentRequestHistory":
                return ok("Success", "List", auth().requests);
            case "UserList": {
                u = auth("UMobile", "UPassword");
                String search = p("_Search").toLowerCase(Locale.US);
                List<Object> rows = new ArrayList<>();
                for (User c : users.values())
                    if (u.mobile.equals(c.parent) && (c.name.toLowerCase(Locale.US).contains(search) || c.mobile.contains(search)))
                        rows.add(m("Name", c.name, "mobileno", c.mobile, "balance_amount", money(c.wallet[0]), "Email", c.email, "ID", c.id,
                                "Role_name", c.role.equals("2") ? "Distributor" : c.role.equals("3") ? "Retailer" : "Member",
                                "outletname", c.outlet, "status", "Active"));
                return ok("Success", "UserList", rows);
            }
            case "UserCreation": {
                u = auth();
                if (!p("_Mobile").matches("\\d{10}")) throw new Refuse("Invalid mobile number");
                if (users.containsKey(p("_Mobile"))) throw new Refuse("Mobile number already exists");
                if (p("_Name").isEmpty()) throw new Refuse("Name required");
                if (p("_PIN").isEmpty()) throw new Refuse("PIN required");
                user(p("_Mobile"), p("_PIN"), p("_Name"), p("_Email"), p("_RoleId").isEmpty() ? "3" : p("_RoleId"), u.mobile, "", "0.00", "0.00");
                return ok("User created");
            }
            case "GetSender": {
                auth();
                String[] s = senders.get(p("_SenderMobileNo"));
                if (s == null) throw new Refuse("Sender not found");
                return ok("Sender " + s[0] + " (" + p("_SenderMobileNo") + "), monthly limit " + s[1]);
            }
            case "ChangePinPassword":
                u = auth("_UMobile", "_OldPass");
                u.pin = !u.pin;
                return ok(u.pin ? "PIN is now on" : "PIN is now off", "PinPassword", "" + u.pin);
            default:
                return null;
        }
    }

    static String[] customer() {
        String[] c = dth.get(p("MobileNo"));
        if (c == null) throw new Refuse("Customer not found");
        return c;
    }

    static synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            body = PNG;
            type = "image/png";
        } else {
            Map<String, Object> r = null;
            if (path.startsWith(BASE) && path.indexOf('/', BASE.length()) < 0) {
                q = new HashMap<>();
                // Parameters come in the query string, or in a form body for the calls that carry a password.
                String query = x.getRequestURI().getRawQuery();
                String raw = (query == null ? "" : query) + "&" + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
                try {
                    r = answer(path.substring(BASE.length()));
                } catch (Refuse e) {
                    r = m("RESPONSESTATUS", "0", "message", e.getMessage());
                } catch (RuntimeException e) {
                    r = m("RESPONSESTATUS", "0", "message", "Server error: " + e);
                    code = 500;
                }
            }
            if (r == null) {
                code = 404;
                type = "text/plain";
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            } else {
                StringBuilder b = new StringBuilder();
                json(b, r);
                body = b.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void json(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                json(b, e.getKey());
                b.append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                b.append(sep);
                json(b, o);
                sep = ",";
            }
            b.append(']');
        } else if (v instanceof Integer) {
            b.append(v);
        } else if (v == null) {
            b.append("null");
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** A solid-colour RGB PNG: signature, IHDR, one zlib-deflated IDAT (each row led by filter byte 0), IEND. */
    static byte[] png(int w, int h, int r, int g, int bl) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) bl;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
