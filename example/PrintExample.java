// Example: prints a line of text and a barcode on the printer at LAN:127.0.0.1, TCP port 9100,
// reads its status and cuts the paper, printing each call's return code.
// Start the stand-in printer first (see README.md).
import com.pos.printer.LanPP;

public class PrintExample extends LanPP {
	public static void main(String[] args) {
		new PrintExample().print("LAN:127.0.0.1", 9100);
	}

	private void print(String portName, int portSettings) {
		// Every call prints 0 on success or a negative code, and jobs fail while OpenPort has not
		// succeeded.
		System.out.println("OpenPort: " + OpenPort(portName, portSettings));
		System.out.println("PrintText: " + PrintText(portName, portSettings, 0, 0, 0, 0, 0, 0, 0, 0, "Hello from LanPP\n"));
		System.out.println("PrintCode39: " + PrintCode39(portName, portSettings, "LANPP-123", 2, 80, 2));
		System.out.println("CheckStatus: " + CheckStatus(portName, portSettings, 1) + " (the status byte: 18 is 0x12, online with no error)");
		System.out.println("PreformCut: " + PreformCut(portName, portSettings, 1));
		System.out.println("ClosePort: " + ClosePort(portName));
	}
}
