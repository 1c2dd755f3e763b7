// Stand-in for the app's main backend (token, draws, ticket inquiry, messages, settings and forms,
// points of sale, content pages), run on 127.0.0.1 for the start command and the tests. Answers
// are computed from each request and from the data files in stubs/server/data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class BackendServer {

    private static final ZoneId BRUSSELS = ZoneId.of("Europe/Brussels");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static BackendServer current;

    private final HttpServer http;
    private final Path dataDir;
    private final JsonObject config;
    private final JsonObject games;
    private final JsonObject tickets;
    private final JsonArray shops;
    private final List<JsonObject> messages = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger tokenRequests = new AtomicInteger();
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<JsonObject>> posted = new ConcurrentHashMap<>();
    private volatile boolean postsFail;

    private BackendServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        config = read("config.json").getAsJsonObject();
        games = read("games.json").getAsJsonObject();
        tickets = read("tickets.json").getAsJsonObject();
        shops = read("shops.json").getAsJsonArray();
        for (JsonElement message : read("messages.json").getAsJsonArray()) {
            messages.add(message.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stub");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh data on a free local port and returns its base URL. */
    public static synchronized String start() {
        stop();
        try {
            String dir = System.getProperty("pelvitra.stub.data", "stubs/server/data");
            current = new BackendServer(Paths.get(dir));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + current.http.getAddress().getPort() + "/";
    }

    /** The client the token endpoint accepts. */
    public static String clientId() {
        return current.config.get("client_id").getAsString();
    }

    public static String clientSecret() {
        return current.config.get("client_secret").getAsString();
    }

    /** Lets every token issued so far run out, as time would. */
    public static void expireTokens() {
        current.tokens.replaceAll((token, expiry) -> 0L);
    }

    /** How many times a token was asked for since the start. */
    public static int tokenRequests() {
        return current.tokenRequests.get();
    }

    /** How many requests since the start asked for a path beginning with [start]. */
    public static long requests(String start) {
        return new ArrayList<>(current.requested).stream().filter(path -> path.startsWith(start)).count();
    }

    /** The bodies posted to one of settings, notifications, feedback, questions. */
    public static List<JsonObject> posted(String kind) {
        return new ArrayList<>(current.posted.getOrDefault(kind, Collections.emptyList()));
    }

    /** The numbers of a game's latest draw: the main set first, then the bonus set if any. */
    public static List<List<Integer>> latestNumbers(String gameId) {
        JsonObject game = current.game(gameId);
        return drawnNumbers(gameId, game, current.latestDraw(game));
    }

    /** Registers a ticket sold in a shop for a game's latest draw, one board a line of numbers. */
    public static void sellTicket(String serial, String gameId, String... boards) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("game", gameId);
        ticket.addProperty("drawDate", "latest");
        ticket.addProperty("transactionId", "TX-" + serial.hashCode());
        ticket.addProperty("terminalId", 1042);
        ticket.addProperty("wagerAmount", 125L * boards.length);
        JsonArray lines = new JsonArray();
        for (String board : boards) lines.add(board);
        ticket.add("boards", lines);
        current.tickets.add(serial, ticket);
    }

    /** Makes the settings and form posts answer 500 until the next start, as a failing server would. */
    public static void failPosts() {
        current.postsFail = true;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    // ---- dispatch ------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            requested.add(path);
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.equals("token") || path.endsWith("/token")) {
                token(exchange, parseForm(body(exchange)));
                return;
            }
            if (path.startsWith("img/")) {
                image(exchange, path);
                return;
            }
            if (!authorized(exchange)) {
                send(exchange, 401, error("invalid_token"));
                return;
            }
            route(exchange, method, path, query);
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, String> query) throws IOException {
        if (path.startsWith("lonalo/nextdraw/1.1.0")) {
            String id = path.substring("lonalo/nextdraw/1.1.0".length()).replace("/", "");
            if (id.isEmpty()) {
                JsonObject all = new JsonObject();
                for (String game : games.keySet()) all.add(game, nextDraw(game));
                send(exchange, 200, all);
            } else if (games.has(id)) {
                send(exchange, 200, nextDraw(id));
            } else {
                send(exchange, 404, error("unknown game"));
            }
        } else if (path.startsWith("lonalo/historicaldraws/1.1.0/")) {
            historic(exchange, path.substring("lonalo/historicaldraws/1.1.0/".length()), query);
        } else if (path.equals("lonalo/ticketinquiry/1.2.0") || path.equals("lonalo/ticketinquiry/1.2.0/")) {
            ticketInquiry(exchange, JsonParser.parseString(body(exchange)).getAsJsonObject());
        } else if (path.equals("lonalo/ticketinquiry/1.2.0/boarddata")) {
            boardData(exchange, JsonParser.parseString(body(exchange)).getAsJsonObject());
        } else if (path.equals("lonalo/lottointhepocket/1.3.0/messages") && method.equals("GET")) {
            synchronized (messages) {
                JsonArray list = new JsonArray();
                messages.forEach(list::add);
                send(exchange, 200, list);
            }
        } else if (path.startsWith("lonalo/lottointhepocket/1.3.0/messages/") && method.equals("DELETE")) {
            deleteMessage(exchange, path.substring(path.lastIndexOf('/') + 1));
        } else if (method.equals("POST") && (path.equals("lonalo/lottointhepocket/1.3.0/settings")
                || path.equals("lonalo/lottointhepocket/1.3.0/notifications")
                || path.equals("lonalo/issuesfeedback/1.0.0/feedback")
                || path.equals("lonalo/issuesfeedback/1.0.0/questions"))) {
            keep(exchange, path.substring(path.lastIndexOf('/') + 1));
        } else if (path.equals("lonalo/pos/1.0.0/search")) {
            searchShops(exchange, query);
        } else if (path.startsWith("lonalo/pos/1.0.0/")) {
            String id = path.substring("lonalo/pos/1.0.0/".length());
            for (JsonElement shop : shops) {
                if (shop.getAsJsonObject().get("PosId").getAsString().equals(id)) {
                    send(exchange, 200, shop);
                    return;
                }
            }
            send(exchange, 404, error("unknown point of sale"));
        } else if (path.startsWith("items/") && method.equals("GET")) {
            contentItem(exchange, path.substring("items/".length()), query.get("language"));
        } else {
            send(exchange, 404, error("no such endpoint"));
        }
    }

    // ---- token ---------------------------------------------------------------------------------

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        tokenRequests.incrementAndGet();
        if (!clientId().equals(form.get("client_id")) || !clientSecret().equals(form.get("client_secret"))
                || !"client_credentials".equals(form.get("grant_type"))) {
            send(exchange, 401, error("invalid_client"));
            return;
        }
        long lifetime = config.get("token_lifetime_seconds").getAsLong();
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + lifetime * 1000);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("scope", form.getOrDefault("scope", ""));
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", lifetime);
        send(exchange, 200, answer);
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return false;
        Long expiry = tokens.get(header.substring("Bearer ".length()));
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // ---- draws ---------------------------------------------------------------------------------

    private JsonObject game(String id) {
        if (!games.has(id)) throw new IllegalArgumentException("unknown game " + id);
        return games.getAsJsonObject(id);
    }

    private static ZonedDateTime now() {
        return ZonedDateTime.now(BRUSSELS);
    }

    private boolean isDrawDay(JsonObject game, LocalDate day) {
        for (JsonElement d : game.getAsJsonArray("drawDays")) {
            if (DayOfWeek.valueOf(d.getAsString()) == day.getDayOfWeek()) return true;
        }
        return false;
    }

    private static LocalTime closeTime(JsonObject game) {
        return LocalTime.parse(game.get("closeTime").getAsString());
    }

    /** The draw days whose close time has passed, from the newest back, within [from, to]. */
    private List<LocalDate> pastDraws(JsonObject game, LocalDate from, LocalDate to) {
        List<LocalDate> days = new ArrayList<>();
        ZonedDateTime now = now();
        for (LocalDate day = to; !day.isBefore(from); day = day.minusDays(1)) {
            if (isDrawDay(game, day) && day.atTime(closeTime(game)).atZone(BRUSSELS).isBefore(now)) days.add(day);
        }
        return days;
    }

    private LocalDate latestDraw(JsonObject game) {
        List<LocalDate> days = pastDraws(game, now().toLocalDate().minusDays(14), now().toLocalDate());
        return days.isEmpty() ? null : days.get(0);
    }

    private List<LocalDate> upcomingDraws(JsonObject game, int count) {
        List<LocalDate> days = new ArrayList<>();
        ZonedDateTime now = now();
        for (LocalDate day = now.toLocalDate(); days.size() < count; day = day.plusDays(1)) {
            if (isDrawDay(game, day) && day.atTime(closeTime(game)).atZone(BRUSSELS).isAfter(now)) days.add(day);
        }
        return days;
    }

    /** The numbers drawn for a game on a day: always the same for the same game and day. */
    private static List<List<Integer>> drawnNumbers(String gameId, JsonObject game, LocalDate day) {
        Random random = new Random((gameId + day).hashCode());
        List<List<Integer>> sets = new ArrayList<>();
        for (JsonElement spec : game.getAsJsonArray("sets")) {
            JsonObject s = spec.getAsJsonObject();
            int count = s.get("count").getAsInt();
            int min = s.has("min") ? s.get("min").getAsInt() : 1;
            int max = s.get("max").getAsInt();
            List<Integer> numbers = new ArrayList<>();
            if (s.has("unique") && !s.get("unique").getAsBoolean()) {
                for (int i = 0; i < count; i++) numbers.add(min + random.nextInt(max - min + 1));
            } else {
                TreeSet<Integer> picked = new TreeSet<>();
                while (picked.size() < count) picked.add(min + random.nextInt(max - min + 1));
                numbers.addAll(picked);
            }
            sets.add(numbers);
        }
        return sets;
    }

    private static String joined(List<Integer> numbers) {
        StringBuilder text = new StringBuilder();
        for (Integer n : numbers) text.append(text.length() == 0 ? "" : " ").append(n);
        return text.toString();
    }

    private JsonObject nextDraw(String id) {
        JsonObject game = game(id);
        JsonArray events = new JsonArray();
        for (LocalDate day : upcomingDraws(game, 2)) {
            JsonObject draw = new JsonObject();
            draw.addProperty("drawid", id);
            draw.addProperty("isjackpotguaranteed", game.get("jackpotGuaranteed").getAsBoolean());
            draw.addProperty("islegalmentionneeded", false);
            draw.addProperty("estimatedjackpotprefix", "");
            draw.addProperty("legalmention", "");
            draw.addProperty("jackpotdescription", "");
            draw.addProperty("numberofjackpotwinners", 0);
            draw.addProperty("jackpot", jackpotOn(id, game, day));
            JsonObject event = new JsonObject();
            event.add("maindraw", draw);
            JsonArray draws = new JsonArray();
            draws.add(draw);
            event.add("gamedraws", draws);
            event.addProperty("drawdate", DAY.format(day));
            event.addProperty("drawclosetime", game.get("closeTime").getAsString());
            events.add(event);
        }
        JsonObject next = new JsonObject();
        next.addProperty("externalId", id);
        next.addProperty("name", game.get("name").getAsString());
        next.add("gameevents", events);
        next.addProperty("state", "OPEN");
        return next;
    }

    /** The jackpot grows by a fixed step for each draw since the last one that was won. */
    private static int jackpotOn(String id, JsonObject game, LocalDate day) {
        int base = game.get("jackpot").getAsInt();
        int rollovers = new Random((id + day).hashCode()).nextInt(6);
        return base + rollovers * game.get("jackpotStep").getAsInt();
    }

    private JsonObject detailedDraw(String id, JsonObject game, LocalDate day) {
        List<List<Integer>> sets = drawnNumbers(id, game, day);
        JsonArray resultSets = new JsonArray();
        JsonObject set = new JsonObject();
        set.addProperty("setid", 1);
        set.addProperty("mainvalues", joined(sets.get(0)));
        set.addProperty("bonusvalues", sets.size() > 1 ? joined(sets.get(1)) : null);
        resultSets.add(set);
        JsonArray divisions = new JsonArray();
        Random random = new Random((id + day + "winners").hashCode());
        int level = 1;
        for (JsonElement d : game.getAsJsonArray("divisions")) {
            JsonObject rule = d.getAsJsonObject();
            JsonObject division = new JsonObject();
            int winners = level == 1 ? random.nextInt(2) : (level * level * 3 + random.nextInt(level * 40));
            division.addProperty("levelid", level++);
            division.addProperty("name", rule.get("name").getAsString());
            division.addProperty("winnerscount", winners);
            division.addProperty("prizeamount", rule.get("prize").getAsDouble());
            division.addProperty("totalwinnerscount", winners);
            divisions.add(division);
        }
        JsonObject draw = new JsonObject();
        draw.addProperty("drawid", id);
        draw.add("resultsets", resultSets);
        draw.add("resultdivisions", divisions);
        draw.addProperty("jackpotwinnings", String.valueOf(jackpotOn(id, game, day)));
        JsonArray draws = new JsonArray();
        draws.add(draw);
        JsonObject event = new JsonObject();
        event.add("gamedraws", draws);
        event.addProperty("drawdate", DAY.format(day));
        event.addProperty("drawclosetime", game.get("closeTime").getAsString());
        JsonArray events = new JsonArray();
        events.add(event);
        JsonObject model = new JsonObject();
        model.add("gameevents", events);
        model.add("addonresults", new JsonArray());
        return model;
    }

    private void historic(HttpExchange exchange, String kind, Map<String, String> query) throws IOException {
        String id = query.get("game");
        JsonObject game = game(id);
        switch (kind) {
            case "bydate": {
                LocalDate day = LocalDate.parse(query.get("date"), ISO_DAY);
                if (pastDraws(game, day, day).isEmpty()) {
                    send(exchange, 404, error("no draw of " + id + " on " + day));
                } else {
                    send(exchange, 200, detailedDraw(id, game, day));
                }
                break;
            }
            case "latest": {
                LocalDate day = latestDraw(game);
                if (day == null) send(exchange, 404, error("no draw yet"));
                else send(exchange, 200, detailedDraw(id, game, day));
                break;
            }
            case "summary": {
                LocalDate from = LocalDate.parse(query.get("dateFrom"), ISO_DAY);
                LocalDate to = LocalDate.parse(query.get("dateTo"), ISO_DAY);
                JsonArray draws = new JsonArray();
                for (LocalDate day : pastDraws(game, from, to)) {
                    List<List<Integer>> sets = drawnNumbers(id, game, day);
                    JsonObject draw = new JsonObject();
                    draw.addProperty("drawdate", DAY.format(day));
                    draw.addProperty("drawclosetime", game.get("closeTime").getAsString());
                    draw.addProperty("drawnnumbers", joined(sets.get(0)) + (sets.size() > 1 ? " - " + joined(sets.get(1)) : ""));
                    draws.add(draw);
                }
                JsonObject summary = new JsonObject();
                summary.add("gamedraws", draws);
                send(exchange, 200, summary);
                break;
            }
            default:
                send(exchange, 404, error("no such endpoint"));
        }
    }

    // ---- tickets -------------------------------------------------------------------------------

    private JsonObject ticket(JsonObject request) {
        String serial = request.get("ticketSerialNumber").getAsString();
        return tickets.has(serial) ? tickets.getAsJsonObject(serial) : null;
    }

    /** The ticket's draw day: a fixed date, or "latest" for the game's most recent draw. */
    private LocalDate ticketDay(JsonObject ticket, JsonObject game) {
        String day = ticket.get("drawDate").getAsString();
        if (day.equals("latest")) return latestDraw(game);
        if (day.equals("next")) return upcomingDraws(game, 1).get(0);
        return LocalDate.parse(day, ISO_DAY);
    }

    private void ticketInquiry(HttpExchange exchange, JsonObject request) throws IOException {
        JsonObject ticket = ticket(request);
        if (ticket == null) {
            send(exchange, 404, error("unknown ticket"));
            return;
        }
        if (ticket.has("serviceDown") && ticket.get("serviceDown").getAsBoolean()) {
            send(exchange, 503, error("ticket service unavailable"));
            return;
        }
        String id = ticket.get("game").getAsString();
        JsonObject game = game(id);
        LocalDate day = ticketDay(ticket, game);
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionId", ticket.get("transactionId").getAsString());
        JsonArray prizes = new JsonArray();
        long total = 0;
        if (pastDraws(game, day, day).isEmpty()) {
            answer.addProperty("status", "NOT_WINNER_YET");
        } else if (day.isBefore(now().toLocalDate().minusWeeks(20))) {
            answer.addProperty("status", "TICKET_TOO_OLD");
        } else {
            List<List<Integer>> drawn = drawnNumbers(id, game, day);
            for (JsonElement board : ticket.getAsJsonArray("boards")) {
                long prize = boardPrize(game, drawn, board.getAsString());
                if (prize > 0) {
                    JsonObject p = new JsonObject();
                    p.addProperty("amount", prize);
                    p.addProperty("drawDate", ISO_DAY.format(day));
                    p.addProperty("gameId", game.get("code").getAsInt());
                    prizes.add(p);
                    total += prize;
                }
            }
            String status = total == 0 ? "NOT_WINNER"
                    : total <= config.get("cash_limit_cents").getAsLong() ? "WINNER_CASH" : "WINNER_CLAIM";
            answer.addProperty("status", status);
        }
        answer.addProperty("amount", total);
        answer.add("prizes", prizes);
        send(exchange, 200, answer);
    }

    /** Prize in cents of one board: the best division whose main and bonus matches it reaches. */
    private static long boardPrize(JsonObject game, List<List<Integer>> drawn, String board) {
        String[] parts = board.split(" - ");
        List<Integer> main = numbers(parts[0]);
        List<Integer> bonus = parts.length > 1 ? numbers(parts[1]) : Collections.emptyList();
        int mainHits = 0;
        for (Integer n : main) if (drawn.get(0).contains(n)) mainHits++;
        int bonusHits = 0;
        if (drawn.size() > 1) {
            List<Integer> pool = parts.length > 1 ? bonus : main;
            for (Integer n : pool) if (drawn.get(1).contains(n)) bonusHits++;
        }
        for (JsonElement d : game.getAsJsonArray("divisions")) {
            JsonObject rule = d.getAsJsonObject();
            if (mainHits >= rule.get("main").getAsInt() && bonusHits >= rule.get("bonus").getAsInt()) {
                return Math.round(rule.get("prize").getAsDouble() * 100);
            }
        }
        return 0;
    }

    private static List<Integer> numbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        for (String n : text.trim().split("\\s+")) if (!n.isEmpty()) numbers.add(Integer.parseInt(n));
        return numbers;
    }

    private void boardData(HttpExchange exchange, JsonObject request) throws IOException {
        JsonObject ticket = ticket(request);
        if (ticket == null) {
            send(exchange, 404, error("unknown ticket"));
            return;
        }
        JsonObject game = game(ticket.get("game").getAsString());
        JsonArray boards = new JsonArray();
        for (JsonElement b : ticket.getAsJsonArray("boards")) {
            JsonObject board = new JsonObject();
            board.addProperty("addonPlayed", ticket.has("addon"));
            // The app reads a board as numbers joined by commas, the extra (star) numbers apart.
            String[] parts = b.getAsString().split(" - ");
            board.addProperty("boardData", String.join(",", parts[0].trim().split("\\s+")));
            board.addProperty("extraData", parts.length > 1 ? String.join(",", parts[1].trim().split("\\s+")) : null);
            board.addProperty("selectionType", "MANUAL");
            board.addProperty("betType", "SIMPLE");
            boards.add(board);
        }
        JsonObject mainDraw = new JsonObject();
        mainDraw.add("boards", boards);
        mainDraw.addProperty("gameName", game.get("name").getAsString());
        JsonArray drawDates = new JsonArray();
        LocalDate day = ticketDay(ticket, game);
        drawDates.add(ISO_DAY.format(day));
        JsonObject answer = new JsonObject();
        answer.add("mainDraw", mainDraw);
        if (ticket.has("addon")) {
            JsonObject addon = new JsonObject();
            JsonArray addonBoards = new JsonArray();
            JsonObject board = new JsonObject();
            board.addProperty("addonPlayed", true);
            // A Joker+ board is its digits in a row.
            board.addProperty("boardData", ticket.get("addon").getAsString().replace(" ", ""));
            addonBoards.add(board);
            addon.add("boards", addonBoards);
            addon.addProperty("gameName", "Joker+");
            answer.add("addonDraw", addon);
        }
        answer.addProperty("clubCardId", request.has("lotteryClubCardNumber") && !request.get("lotteryClubCardNumber").isJsonNull()
                ? request.get("lotteryClubCardNumber").getAsString() : null);
        answer.add("drawDates", drawDates);
        answer.addProperty("purchaseDateTime", ISO_DAY.format(day.minusDays(1)) + "T10:15:00+0100");
        answer.addProperty("status", "ACTIVE");
        answer.addProperty("terminalId", ticket.get("terminalId").getAsInt());
        answer.addProperty("transactionId", ticket.get("transactionId").getAsString());
        answer.addProperty("userId", 0);
        answer.addProperty("wagerAmount", ticket.get("wagerAmount").getAsLong());
        send(exchange, 200, answer);
    }

    // ---- messages, settings and forms ----------------------------------------------------------

    private void deleteMessage(HttpExchange exchange, String id) throws IOException {
        synchronized (messages) {
            for (JsonObject message : messages) {
                if (message.get("id").getAsString().equals(id)) {
                    messages.remove(message);
                    send(exchange, 200, message);
                    return;
                }
            }
        }
        send(exchange, 404, error("unknown message"));
    }

    private void keep(HttpExchange exchange, String kind) throws IOException {
        if (postsFail) {
            send(exchange, 500, error("internal server error"));
            return;
        }
        JsonElement body = JsonParser.parseString(body(exchange));
        if (!body.isJsonObject()) {
            send(exchange, 400, error("a JSON object is expected"));
            return;
        }
        posted.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>())).add(body.getAsJsonObject());
        exchange.sendResponseHeaders(200, -1);
    }

    // ---- points of sale ------------------------------------------------------------------------

    private void searchShops(HttpExchange exchange, Map<String, String> query) throws IOException {
        double[] topLeft = point(query.get("topleft"));
        double[] bottomRight = point(query.get("bottomright"));
        boolean openOnly = "true".equals(query.get("open"));
        String name = query.get("name");
        JsonArray found = new JsonArray();
        for (JsonElement e : shops) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject address = shop.getAsJsonObject("Address");
            double lat = address.get("Latitude").getAsDouble();
            double lon = address.get("Longitude").getAsDouble();
            if (topLeft != null && (lat > topLeft[0] || lon < topLeft[1])) continue;
            if (bottomRight != null && (lat < bottomRight[0] || lon > bottomRight[1])) continue;
            if (name != null && !shop.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
            if (openOnly && !openNow(shop)) continue;
            found.add(shop);
        }
        send(exchange, 200, found);
    }

    private static double[] point(String text) {
        if (text == null || text.isEmpty()) return null;
        String[] parts = text.split(";");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static boolean openNow(JsonObject shop) {
        ZonedDateTime now = now();
        String today = now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        LocalTime time = now.toLocalTime();
        for (JsonElement e : shop.getAsJsonObject("PosCalendar").getAsJsonArray("OpeningHours")) {
            JsonObject hours = e.getAsJsonObject();
            if (!today.equals(hours.get("DayOfWeek").getAsString())) continue;
            if (within(time, hours, "AmFrom", "AmUntil") || within(time, hours, "PmFrom", "PmUntil")) return true;
        }
        return false;
    }

    private static boolean within(LocalTime time, JsonObject hours, String from, String until) {
        if (!hours.has(from) || hours.get(from).isJsonNull() || hours.get(until).isJsonNull()) return false;
        return !time.isBefore(LocalTime.parse(hours.get(from).getAsString()))
                && time.isBefore(LocalTime.parse(hours.get(until).getAsString()));
    }

    // ---- content pages -------------------------------------------------------------------------

    /** items/{codename}: the page in the asked language when there is one, else the default. */
    private void contentItem(HttpExchange exchange, String codename, String language) throws IOException {
        Path items = dataDir.resolve("items");
        List<Path> candidates = new ArrayList<>();
        if (language != null) candidates.add(items.resolve(codename + "." + language.toLowerCase(Locale.ROOT) + ".json"));
        candidates.add(items.resolve(codename + ".json"));
        for (Path file : candidates) {
            if (file.normalize().startsWith(items) && Files.isRegularFile(file)) {
                String page = Files.readString(file, StandardCharsets.UTF_8).replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
                send(exchange, 200, JsonParser.parseString(page));
                return;
            }
        }
        send(exchange, 404, error("no content item " + codename));
    }

    /** img/{name}.png: a plain picture in a colour of its own, for the pages' images. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- plumbing ------------------------------------------------------------------------------

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.put(key, value);
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
