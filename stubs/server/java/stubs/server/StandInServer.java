/*
 * A stand-in for the app's server, which cannot be had here: a small HTTP server on a loopback port,
 * written from the app's callers (NetworkUtil, SignedRequestBuilder and the reply handlers).
 * It does the protocol's work for real. A request is a POST of the form fields "key" (the
 * request's 16-character AES key, RSA-encrypted with the server's public key) and "data" (the
 * JSON of the request's fields as hex, AES-encrypted with that key, Base64), whose field "sign"
 * signs the others with the app's signing key. The server decrypts both, checks the signature,
 * hands the fields to the endpoint registered for the path, and answers {"msg": code, "data": ...}
 * with "data" encrypted the same way with the request's key. Files under its folder are served
 * at /files/. It holds its own private key and the app's signing public key; the app's setting
 * (src/main/resources/server.properties) holds the other halves and the server's address.
 * Endpoints: ContentEndpoints, AccountEndpoints; later ones are added with add(path, endpoint) in start().
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    /** Answers a request: {"msg": code} plus, when there is one, "data" (sent encrypted). */
    public interface Endpoint {
        JSONObject answer(Request request) throws Exception;
    }

    /** A request's decrypted fields, and the files that the server serves under baseUrl + "/files/". */
    public static class Request {
        public final JSONObject fields;
        public final String baseUrl;
        private final File files;

        Request(JSONObject fields, String baseUrl, File files) {
            this.fields = fields;
            this.baseUrl = baseUrl;
            this.files = files;
        }

        public File file(String path) {
            return new File(files, path);
        }

        public String fileUrl(String path) throws Exception {
            return baseUrl + new URI(null, null, "/files/" + path, null).toASCIIString();
        }

        /** The path of a file with that name in any folder (the first in path order); null if there is none. */
        public String find(String name) throws IOException {
            try (Stream<Path> paths = Files.walk(files.toPath())) {
                return paths.filter(path -> path.getFileName().toString().equals(name) && Files.isRegularFile(path))
                        .map(path -> files.toPath().relativize(path).toString()).sorted().findFirst().orElse(null);
            }
        }

        /** The URLs of a folder's files whose names end with suffix, in name order; none if it is missing. */
        public List<String> fileUrls(String folder, String suffix) throws Exception {
            String[] names = file(folder).list();
            List<String> urls = new ArrayList<>();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    if (name.endsWith(suffix) && file(folder + "/" + name).isFile()) {
                        urls.add(fileUrl(folder + "/" + name));
                    }
                }
            }
            return urls;
        }
    }

    /** The request did not decrypt, or its signature did not match. */
    public static final int BAD_REQUEST = 10400;

    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAKs5DImZh6NuseL3hlTtF16zSYUdGfc/jQJl+4+fotXw6ruc8Gbk/eyKfGWF2Ce9IDiUORrGd13WW4PYR/pabiZnqb68qWEn9fWRlrQguwq3r4NiVNrVTwX9zl3m5QWyOcg6Id6lsG5pzBtT7nFz2+RAzYBK4l+n8hi+0WptfLL9AgMBAAECgYBQxjAA9dnEIuNuZEEN7W958HB9iJYISwW1nPDI95E1BltmOIo8sEiN/2Lh7ftj+9eoeVxbIkeLkCVKFI0YMPMHCzbmsWvDug2zgXOPHMV2IJ9zkRGTxGwyjSPG5EcTh988Y6jgyHqujIEvybS31kUqfRO5TIXxV8+b99pPmZE2bQJBAN6FJsAOa266mRy42dSvYIB6k/6/HQd2nVZI3Mv+W53Y9/DMVAe/6yU5ATOBy35tOYJSBbTNwfiHe7ZDfY9BQ58CQQDE/BIs7MrM4rd0fDUg5HvSIAriI4qyz4hZK9RBNsTZm2Tkh0K3euzIBojNGKHtJM0OK2fnbG3PmiTPEhlRQSPjAkEAuARbEFacZ5yuhD8l/SnvXzB/dRss8YAZC0MEPTqjHz1PhXYkQ6hl2Il0wdijpXDEL06PY38I2vOHzimwCykItwJACFQsJJAihwUzAo7Z5Dkk7x6Bt0wPaj4SIssSn2tEaXsDihIaBQ4CgvabxCg9eHxs2yOEsilIf1WiJss6HNBnRwJAfWY7EhUlT9a20aWQTQ0/5u0ve4vUifP3afY8X34kbXlz8ayE2gaITVLpy1ZvGHc8eMYcT2lE62vH60b91xXJ2Q==";
    private static final String SIGN_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCckYIDzlAI0fYK8BqoxWXmC3qu6a1gNvPnwMa0AutQHPtIRC3Ucu3PisDzQJPIkGXdcKXYZ2IhIyGzmLAjM52ppDbbhWFUIFZn3PU7p28ZrE/J5BCdduQBQPTAsLSVAxf+zvqjAVD0BHP/DbKr4gHDxa3j1VLTpTat54HzOmXIgQIDAQAB";

    private final HttpServer http;
    private final File files;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public StandInServer(int port, File files) throws IOException {
        this.files = files;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with every endpoint on the port of the app's setting, serving the files of a folder. */
    public static StandInServer start(File files) throws IOException {
        Properties setting = new Properties();
        try (InputStream in = StandInServer.class.getResourceAsStream("/server.properties")) {
            setting.load(in);
        }
        StandInServer server = new StandInServer(URI.create(System.getProperty("server.url", setting.getProperty("server.url"))).getPort(), files);
        ContentEndpoints.addTo(server);
        AccountEndpoints.addTo(server);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public void add(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static JSONObject reply(int msg, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        int status = 200;
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint != null) {
                body = answer(endpoint, exchange).getBytes(UTF_8);
            } else if (path.startsWith("/files/") && new File(files, path.substring(7)).isFile()) {
                body = Files.readAllBytes(new File(files, path.substring(7)).toPath());
            } else {
                status = 404;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(Endpoint endpoint, HttpExchange exchange) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
            }
        }
        String key;
        JSONObject fields;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            key = new String(rsa.doFinal(Base64.getDecoder().decode(form.get("key"))), UTF_8);
            String hex = new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(form.get("data"))), UTF_8);
            fields = JSON.parseObject(new String(HexFormat.of().parseHex(hex), UTF_8));
            if (!signatureMatches(fields)) {
                return reply(BAD_REQUEST, null).toJSONString();
            }
        } catch (Exception e) {
            return reply(BAD_REQUEST, null).toJSONString();
        }
        String baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JSONObject reply = endpoint.answer(new Request(fields, baseUrl, files));
        if (reply.containsKey("data")) {
            byte[] hex = HexFormat.of().formatHex(JSON.toJSONString(reply.get("data")).getBytes(UTF_8)).getBytes(UTF_8);
            reply.put("data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(hex)));
        }
        return reply.toJSONString();
    }

    /** The signature covers "k1=v1&k2=v2..." of the other fields in key order. */
    private static boolean signatureMatches(JSONObject fields) throws Exception {
        String sign = (String) fields.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(fields).entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(SIGN_PUBLIC_KEY))));
        signature.update(text.toString().getBytes(UTF_8));
        return sign != null && signature.verify(Base64.getDecoder().decode(sign));
    }

    private static Cipher aes(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return cipher;
    }
}
