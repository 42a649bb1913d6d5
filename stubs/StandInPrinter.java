/*
 * Stand-in for an ESC/POS network receipt printer: the printer is a device and is not rebuilt.
 * It listens on 127.0.0.1, answers what LanPP asks (GS I 67 with "_" + model name + NUL,
 * DLE EOT n with one status byte, 0x12: online, no error), takes every other byte as print data,
 * and, when a connection closes, prints one line with all the bytes it received on it, in hex.
 * Start it with: java stubs/StandInPrinter.java [port, 9100] [model name, PP-8801]
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class StandInPrinter implements Runnable {
	public final ServerSocket server;
	/** the bytes received on each connection, in the order the connections closed */
	public final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
	private final String model;

	public StandInPrinter(int port, String model) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		this.model = model;
	}

	public void run() {
		while (!server.isClosed()) {
			try (Socket so = server.accept()) {
				byte[] data = serve(so);
				StringBuilder hex = new StringBuilder();
				for (byte b : data) {
					hex.append(String.format("%02X ", b));
				}
				System.out.println("received " + data.length + " bytes: " + hex.toString().trim());
				received.add(data);
			} catch (IOException e) {
				// the server was closed, or the connection failed before it was accepted
			}
		}
	}

	private byte[] serve(Socket so) throws IOException {
		InputStream in = so.getInputStream();
		OutputStream out = so.getOutputStream();
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int scanned = 0;
		try {
			int n;
			while ((n = in.read(buf)) > 0) {
				all.write(buf, 0, n);
				byte[] b = all.toByteArray();
				for (; scanned + 2 < b.length; scanned++) {
					if (b[scanned] == 0x1d && b[scanned + 1] == 0x49 && b[scanned + 2] == 0x43) {
						out.write(("_" + model + "\0").getBytes("US-ASCII"));
						scanned += 2;
					} else if (b[scanned] == 0x10 && b[scanned + 1] == 0x04) {
						out.write(0x12);
						scanned += 2;
					}
				}
			}
		} catch (IOException e) {
			// the connection was reset: keep what arrived before it
		}
		return all.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
		String model = args.length > 1 ? args[1] : "PP-8801";
		StandInPrinter printer = new StandInPrinter(port, model);
		System.out.println("stand-in printer " + model + " listening on 127.0.0.1:" + port);
		printer.run();
	}
}
