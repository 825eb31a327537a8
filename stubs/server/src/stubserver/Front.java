/*
 * Part of the stand-in backend (stubs/server): the front of the API port. The app sends "|" unescaped in
 * a query (SEARCH_REQUEST joins the words it searches with "|", and OkHttp leaves "|" as it is), which
 * the JDK's HttpServer refuses with 400 before any handler sees it. The front listens on the API port,
 * escapes "|" in each request line and hands the connection on to the HttpServer, one request per
 * connection ("Connection: close"), so nothing else of the exchange changes.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Front implements AutoCloseable {

    private final ServerSocket socket = new ServerSocket();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in front");
        t.setDaemon(true);
        return t;
    });

    /** Listens on host:port and hands each request on to host:backPort. */
    Front(String host, int port, int backPort) throws IOException {
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(host, port));
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> relay(client, host, backPort));
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    private void relay(Socket client, String host, int backPort) {
        try (Socket c = client; Socket back = new Socket(host, backPort)) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            if (head == null) {
                return;
            }
            StringBuilder out = new StringBuilder();
            String[] lines = head.split("\r\n");
            out.append(lines[0].replace("|", "%7C")).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].regionMatches(true, 0, "Connection:", 0, "Connection:".length())) {
                    out.append(lines[i]).append("\r\n");
                }
            }
            out.append("Connection: close\r\n\r\n");
            OutputStream backOut = back.getOutputStream();
            backOut.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            backOut.flush();
            pool.execute(() -> copy(in, backOut));
            copy(back.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // the client or the server went away
        }
    }

    /** The request line and headers, up to the blank line (which is not included); null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) {
                String s = head.toString("ISO-8859-1");
                return s.substring(0, s.length() - 4);
            }
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // closed
        }
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
    }
}
