/*
 * Checks the ad-log path. A local HttpServer on a free port stands in for the log server, and the
 * logs queued during startup must reach it. A second test checks that each log's time is in UTC
 * and that the queue is capped at 500.
 */
package com.synodex.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synodex.sdk.a.utils.HttpUtils;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/** Ad-event logs are queued with the device info and sent to the ad-log server. */
public class AdLogTest extends AppTestBase {

    @Test
    public void queuedLogsArePostedToTheAdLogServer() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port; the real port is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/adlog", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String url = HttpUtils.AD_LOG_URL;
        // The URL is changed after the app has started; this works because HttpUtils reads it on
        // every request.
        HttpUtils.AD_LOG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/adlog";
        try {
            waitFor(() -> !bodies.isEmpty(), 10000);
        } finally {
            // The old URL is restored, and the server stopped, even when waitFor times out.
            HttpUtils.AD_LOG_URL = url;
            server.stop(0);
        }
        JSONObject job = new JSONObject(bodies.get(0));
        // The first body to arrive must be a log with request set to 1, sent together with the
        // device info.
        assertEquals(1, job.getJSONObject("adlog").getInt("request"));
        assertEquals("com.yydgame.gpidlegame", job.getJSONObject("deviceInfo").getString("packageName"));
    }

    @Test
    public void eachLogCarriesTheUtcTimeAndTheQueueHoldsAtMost500() throws Exception {
        DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set ahead of UTC, so a localTime taken from the default zone would
        // fall outside the UTC window checked below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        String before = utc.format(Instant.now());
        AdsUtils.getInstance().logEvent(new AdLog());
        String after = utc.format(Instant.now());
        TimeZone.setDefault(zone);
        String time = queuedAdLogs().get(queuedAdLogs().size() - 1).getString("localTime");
        // The fixed-width digit strings compare in time order, so before ≤ time ≤ after brackets
        // the logEvent call.
        assertTrue(time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        // The queue is filled up to its capacity with plain logs.
        while (AdsUtils.jobQueue.remainingCapacity() > 0) {
            AdsUtils.getInstance().logEvent(new AdLog());
        }
        AdLog last = new AdLog();
        last.click = 1;
        AdsUtils.getInstance().logEvent(last);
        // The extra click log is dropped rather than pushing out an older one, so the size stays
        // 500 and no queued log has click set to 1.
        assertEquals(500, AdsUtils.jobQueue.size());
        for (JSONObject log : queuedAdLogs()) {
            assertEquals(0, log.getInt("click"));
        }
    }
}
