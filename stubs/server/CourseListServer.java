// Stand-in for the course-list server, which can't be had: answers APi.getPS_List with the slice
// of 1,051 courses that the request's start and count ask for.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseListServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final HttpServer http;

    public CourseListServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/course/list", this::answer);
        http.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        requests.add(body);
        int start = field(body, "start");
        StringBuilder json = new StringBuilder("{\"courseList\":[");
        for (int id = start + 1; id <= Math.min(start + field(body, "count"), 1051); id++) {
            json.append(id > start + 1 ? "," : "").append("{\"courseid\":").append(id)
                    .append(",\"coursename\":\"七彩汇课程").append(id).append("\"}");
        }
        byte[] out = json.append("]}").toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static int field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"(\\d+)\"").matcher(body);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    public static void main(String[] args) throws IOException {
        new CourseListServer(Integer.parseInt(args[0]));
    }
}
