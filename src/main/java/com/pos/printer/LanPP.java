/*
 * Drives a receipt printer over a TCP socket by building byte command sequences and writing them
 * to the connection. Each outer command method copies its arguments into fields of one shared
 * LanIO instance, sets that instance's runFunction code, and calls runFunction(). runFunction()
 * starts a new thread on the instance and waits until it stores a result in myRes. LanIO.run opens
 * a fresh socket for each call, dispatches on the code to one run* method, and closes the socket
 * afterwards. OpenPort or PortDiscovery must come first: they create the LanIO and run the model
 * query, and every other run* method returns -1 until that query has recognised a reply.
 */
package com.pos.printer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Holds the single LanIO worker that every command method reuses. After OpenPort, the portName and
 * portSettings arguments of later calls are never read, so the printer address stays whatever the
 * last OpenPort or PortDiscovery call set.
 */
public class LanPP
{
	/**
	 * Null until OpenPort or PortDiscovery runs. Every other command method dereferences it, so
	 * calling one of them first throws a NullPointerException.
	 */
	private LanIO	myLanIO;
	
	/**
	 * Runnable that does the socket work for one command each time a thread is started on it. Its
	 * fields act as the argument block for whichever command runFunction selects. They keep their
	 * values between calls, so a command that does not set a field reuses the value left by an
	 * earlier call.
	 */
	private class LanIO  implements Runnable  {  
	    /**
	     * Opened at the start of each run and closed at its end. Write and Read use it, so they
	     * only work while run is executing on the worker thread.
	     */
	    private Socket so;
	    private String myIP;		    
	    private int myPort;		    	    
	    /**
	     * Result slot read by the outer runFunction(). It is set to 99 just before each thread
	     * start, and the waiting loop ends once run stores any other value here.
	     */
	    protected int myRes = 0 ; 
	    /**
	     * Selects the run* method that run dispatches to. The outer method sets it to one of the
	     * constants below before the thread starts; a value matching no case runs nothing.
	     */
	    protected int runFunction = 0;        	        
	    /**
	     * Command codes matched by the switch in run. Each outer method stores exactly one of
	     * these in runFunction.
	     */
	    protected final int PrintPDF417Code = 1;    	    	    	    	
	    protected final int PrintQrCode = 2;    	    	    	    	
	    protected final int OpenCashDrawer = 3;    	    	    	    	
	    protected final int CheckStatus = 4;    	        	    	    	
		protected final int PreformCut = 9;
		protected final int PrintText = 10;
		protected final int PrintTextKanji = 11;
		protected final int PrintBitmapImage = 12;
		protected final int PrintSampleReceipt = 13;
		protected final int PrintSampleReceiptCn = 14;
		protected final int PrintBarCode = 15;
		protected final int DefineNVBitImage = 17;
		protected final int DefineNVBitImageTwo = 18;
		protected final int PrintNVBitImage = 19;
		protected final int SelectPrintMode = 20;
		protected final int CancelPrintDataInPageMode = 21;
		protected final int SelectPrintDirectionInPageMode = 22;
		protected final int SetPrintingAreaInPageMode = 23;
		protected final int SetPrintPositionInPageMode = 24;
		protected final int PrintDataInPageMode = 25;
		protected final int SetLineSpacing = 26;
		protected final int SelectCharacterFont = 27;
		protected final int SelectCodePage = 28;
		protected final int SelectInternationalCharacter = 29;
	    /**
	     * Used only by OpenPort and PortDiscovery, which must succeed before any other command is
	     * accepted.
	     */
	    protected final int CheckPrinterModelName = 255;
	    
	    /**
	     * Argument fields, named after the command that reads them. The matching outer method
	     * copies its parameters here just before runFunction(), and the run* method with the same
	     * prefix reads them on the worker thread.
	     */
	    protected int 		CheckStatus_n;
	    protected int 		SetLineSpacing_n;
	    protected int    	SelectCharacterFont_n;
	    protected String    SelectCodePage_CodePagName;
	    protected String    SelectInternationalCharacter_CharName;
	    protected int		OpenCashDrawer_m;
	    protected int 		OpenCashDrawer_t;
	    protected String	PrintBarCode_barcodeData;
	    protected int		PrintBarCode_option;
	    protected int		PrintBarCode_height;
	    protected int		PrintBarCode_width;
	    protected int		PrintBarCode_alignment;
	    protected int		PrintBarCode_mod;
	    protected int		PrintQrCode_n;
	    protected int		PrintQrCode_mod;
	    protected int 		PrintQrCode_size;
	    /**
	     * The caller passes 0 to 22. runPrintQrCode adds 48 to this field in place and sends the
	     * version only if the result lies in 48–70.
	     */
	    protected int 		PrintQrCode_version;
	    protected String	PrintQrCode_dArray;
	    protected int		PrintPDF417Code_Columns;
	    protected int		PrintPDF417Code_Rows;
	    protected int 		PrintPDF417Code_Width;
	    protected int		PrintPDF417Code_Height;
	    protected int		PrintPDF417Code_CorrectionLevel;
	    protected String	PrintPDF417Code_dArray;
	    /**
	     * 0 and 1 choose the two cut forms in runPreformCut; any other value makes it return -1
	     * when PP_Type is 1.
	     */
	    protected int 		PreformCut_cuttype;
	    protected int		PrintText_underline;
	    protected int 		PrintText_invertColor;
	    protected int 		PrintText_emphasized;
	    protected int 		PrintText_upsideDown;
	    protected int 		PrintText_heightExpansion;
	    protected int 		PrintText_widthExpansion;
	    /**
	     * Sent as a low and high byte pair (value % 256, value / 256), so 300 goes out as 44 and
	     * 1.
	     */
	    protected int 		PrintText_leftMargin;
	    protected int 		PrintText_alignment;
	    protected String 	PrintText_textData;
	    /**
	     * Already-encoded bytes sent unchanged, so the caller chooses the character encoding.
	     */
	    protected byte[]	PrintTextKanji_textData;
	    protected int 		PrintBitmapImage_m;
	    protected String 	PrintBitmapImage_ImgUrl;
	    protected String	DefineNVBitImage_ImgUrl;
	    protected String	DefineNVBitImageTwo_ImgUrl1;
	    protected String	DefineNVBitImageTwo_ImgUrl2;
	    protected int 		PrintNVBitImage_n;
	    protected int 		PrintNVBitImage_m;
	    /**
	     * 0 selects standard mode and 1 page mode; any other value returns -1 without sending
	     * anything.
	     */
	    protected int 		SelectPrintMode_mod;
	    protected int 		SelectPrintDirectionInPageMode_n;
	    protected int 		SetPrintingAreaInPageMode_X;
	    protected int 		SetPrintingAreaInPageMode_Y;
	    protected int 		SetPrintingAreaInPageMode_Width;
	    protected int 		SetPrintingAreaInPageMode_Height;
	    protected int 		SetPrintPositionInPageMode_p;
	    
	    /**
	     * Only stores the host and TCP port; the connection is made later, inside run.
	     */
	    LanIO(String mIP,int mPort) {  	
	    	myIP=mIP;
			myPort=mPort;
	    }
	    /**
	     * Connects, runs the one command chosen by runFunction, then closes the socket, so every
	     * command uses its own connection. Results travel back only through myRes.
	     */
	    public void run() {
	    	try{                    	    		
	    		// InetAddress.getByName accepts a host name or a literal address. A lookup or
	    		// connect failure throws into the catch below before any command byte is sent.
	    		so = new Socket(InetAddress.getByName(myIP), myPort);                          	        	            		
	    		// Every run* method except runCheckPrinterModelName first checks CheckPpName, so
	    		// the model query must have matched on this same LanIO instance.
	    		switch(runFunction) {
	    		case PrintPDF417Code:
	    			myRes = runPrintPDF417Code();
				    break;	    			 
				case PrintQrCode:
	    			myRes = runPrintQrCode();
				    break;				
				case OpenCashDrawer:
					myRes = runOpenCashDrawer();
					break;
				case CheckStatus:
					myRes = runCheckStatus();
					break;					
				case PreformCut:
					myRes = runPreformCut();
					break;					
				case PrintText:
					myRes = runPrintText();
					break;					
				case PrintTextKanji:
					myRes = runPrintTextKanji();
					break;										
				case PrintBitmapImage:
					myRes = runPrintBitmapImage();	    			 
				    break;	
				case PrintSampleReceipt:
					myRes = runPrintSampleReceipt();	    			 
				    break;
				case PrintSampleReceiptCn:
					myRes = runPrintSampleReceiptCn();	    			 
				    break;					
				case PrintBarCode:
					myRes = runPrintBarCode();	    			 
				    break;						
				case DefineNVBitImage:
					myRes = runDefineNVBitImage();	    			 
				    break;		
				case DefineNVBitImageTwo:
					myRes = runDefineNVBitImageTwo();	    			 
				    break;	
				case PrintNVBitImage:
					myRes = runPrintNVBitImage();	    			 
				    break;
				case SelectPrintMode:
					myRes = runSelectPrintMode();	    			 
				    break;
				case CancelPrintDataInPageMode:
					myRes = runCancelPrintDataInPageMode();	    			 
				    break;	
				case SelectPrintDirectionInPageMode:
					myRes = runSelectPrintDirectionInPageMode();	    			 
				    break;
				case SetPrintingAreaInPageMode:
					myRes = runSetPrintingAreaInPageMode();	    			 
				    break;					
				case SetPrintPositionInPageMode:
					myRes = runSetPrintPositionInPageMode();	    			 
				    break;										
				case PrintDataInPageMode:
					myRes = runPrintDataInPageMode();	    			 
				    break;	
				case SetLineSpacing:
					myRes = runSetLineSpacing();	    			 
				    break;		
				case SelectCharacterFont:
					myRes = runSelectCharacterFont();	    			 
				    break;					
				case SelectCodePage:
					myRes = runSelectCodePage();	    			 
				    break;	
				case SelectInternationalCharacter:
					myRes = runSelectInternationalCharacter();	    			 
				    break;						
				case CheckPrinterModelName:
					myRes = runCheckPrinterModelName();	    			 
				    break;												    				 	    			
				default:
				}
				// Closing here ends the connection after every command, so no socket stays open
				// between calls.
				so.close();                                           
	    	}catch (Exception e){  		
	    		// connection failed before a result was set: report failure so the waiting caller returns
	    		if (myRes == 99) {
	    			myRes = -1;
	    		}
			} 
	    }  
      
	    /**
	     * Sends bytes on the current socket. A length of 0 sends the whole array, and any other
	     * length sends the first length bytes. Returns 0 on success, or -1 if getting the stream
	     * or writing throws; callers pass that -1 up as the command's failure.
	     */
	    private int Write(byte[] buf , int length) {  	
	        try {  
	        	OutputStream out = so.getOutputStream();  
	        	// Zero means the whole array, so a caller passing array.length or 0 for a full
	        	// array sends the same bytes.
	        	if (length == 0) {
	        		out.write(buf);  
	        	} else {
	        		out.write(buf,0,length);  
	        	}
	        	return 0;					
	        } catch (Exception e) { 
	        	return -1;	             
	        }  
	    }  
	    /**
	     * Returns a 256-byte buffer holding whatever the first successful read placed at its
	     * start; the rest of the buffer stays zero. The socket read timeout is 10000 ms. Any
	     * exception, including a timeout, is swallowed, so a silent printer yields a buffer of
	     * zeros rather than an error.
	     */
	    private byte[] Read() {  	    	
	    	byte[] buf = new byte[256];            
	        try {                                                  
	            InputStream in = so.getInputStream();                       	            
	            so.setSoTimeout(10000);
	            int count = 0;
	            // Exits on the first read that returns at least one byte. A read returning 0 or -1
	            // sleeps 100 ms and retries, up to 100 times, which is about 10 seconds in all.
	            while (true) { 
					if (in.read(buf) > 0)  {  							                           
						break;  									
					}      		                    		                	
	                Thread.sleep(100);	                    	                
	             	count++;
	                if (count >= 100) {                	        
	                	break;
	                }                                           
	            }                                            
	        }catch (Exception e){	        	
	        }  		     		         		        
	        return buf;	         
	    }  
	    
	    /**
	     * Sends a three-byte status request with n as the last byte and returns the first reply
	     * byte. The byte widens to int as a signed value, so replies of 0x80 or more come back
	     * negative. No reply within the timeout gives 0. A write failure returns -1 before
	     * anything is read.
	     */
	    private int PP_TransmitRealTimeStatus(int n) {
	    	byte tmp_char[] = new byte[3];
	    	tmp_char[0] = 0x10;
	    	tmp_char[1] = 0x04;
	    	tmp_char[2] = (byte)n;	    	
           
           if (Write(tmp_char,3) == -1) {
           	return -1;	
           }
			
		   byte[] res_buf = Read(); 		
	    	return res_buf[0];    			
		}		 		
		/**
		 * Each three-byte setter sends a fixed two-byte prefix and then n cast to a byte, so only
		 * the low eight bits of n reach the printer; 300 would go out as 44.
		 */
		private int PP_SetLineSpacing(int n) {			
			byte tmp_char[] = new byte[3];
			tmp_char[0] = 0x1b;
			tmp_char[1] = 0x33;
			tmp_char[2] = (byte)n;	          
			return Write(tmp_char,3);
		}
		/**
		 * runSelectCharacterFont calls this with the same n it uses for the character font.
		 */
		private int PP_SelectFontForHRICharacters(int n) {			
			byte tmp_char[] = new byte[3];			
			tmp_char[0] = 0x1d;
			tmp_char[1] = 0x66;
			tmp_char[2] = (byte)n;						
			return Write(tmp_char,3);
		}	    	
		private int PP_SelectCharacterFont(int n){
			byte tmp_char[] = new byte[3];
			tmp_char[0] = 0x1b;
			tmp_char[1] = 0x4d;
			tmp_char[2] = (byte)n;
			return Write(tmp_char,3);								
		}
		
		/**
		 * n is the table number that runSelectCodePage picks from a name.
		 */
		int PP_SelectCharacterCodeTable(int n)
	    {
	        byte tmp_char[] = new byte[3];
	        tmp_char[0] = (byte) 0x1B;
	        tmp_char[1] = (byte) 0x74;
	        tmp_char[2] = (byte)n;
	        return Write(tmp_char,3);   
	    }

	    /**
	     * n is the set number that runSelectInternationalCharacter picks from a name.
	     */
	    int PP_SelectAnInternationalCharacterSet(int n)
	    {
	    	byte tmp_char[] = new byte[3];
	    	tmp_char[0] = (byte) 0x1B;
	    	tmp_char[1] = (byte) 0x52;
	    	tmp_char[2] = (byte)n;
	        return Write(tmp_char,3);  	        
	    }	    	    

		/**
		 * Five bytes: a three-byte fixed prefix, then m and t exactly as OpenCashDrawer received
		 * them, each truncated to a byte.
		 */
		int PP_GeneratePulseInRealTime(int m, int t)
        {
            byte tmp_char[] = new byte[5];            
            tmp_char[0] = (byte) 0x10;
            tmp_char[1] = (byte) 0x14;
            tmp_char[2] = (byte) 0x01;
            tmp_char[3] = (byte)m;
            tmp_char[4] = (byte)t;            
            return Write(tmp_char,5);
        }

	    /**
	     * Height byte; the sample receipts use 80, and runPrintBarCode sends PrintBarCode_height.
	     */
	    int PP_SelectBarCodeHeight(int n) {
	    	byte tmp_char[] = new byte[3];			
			tmp_char[0] = 0x1d;
			tmp_char[1] = 0x68;
			tmp_char[2] = (byte)n;						
			return Write(tmp_char,3);		    	
	    }
	    /**
	     * Width byte; the sample receipts use 2.
	     */
	    int PP_SetBarCodeWidth(int n)
	    {
	    	byte tmp_char[] = new byte[3];			
			tmp_char[0] = 0x1d;
			tmp_char[1] = 0x77;
			tmp_char[2] = (byte)n;						
			return Write(tmp_char,3);			
	    }
	    /**
	     * n comes from the option argument of the barcode methods; the sample receipts pass 2.
	     */
	    int PP_SelectPrintingPositionForHRICharacters(int n)
	    {
	    	byte tmp_char[] = new byte[3];
			tmp_char[0] = 0x1d;
			tmp_char[1] = 0x48;
			tmp_char[2] = (byte)n;
	        return Write(tmp_char,3);
	    }	    
	    
		/**
		 * Sends a four-byte header carrying the symbology m and data length n, then the first n
		 * bytes of dArray. The header write's result is ignored, and only the data write's result
		 * is returned. n travels in one byte, so at most 255 data bytes can be described;
		 * runPrintBarCode's length checks keep every mod it knows within that.
		 */
		int PP_PrintBarCode(int m, int n, byte[] dArray) {
			byte tmp_char[] = new byte[4];
			tmp_char[0] = (byte) 0x1D;
			tmp_char[1] = (byte) 0x6B;
			tmp_char[2] = (byte)m;
			tmp_char[3] = (byte)n;
			Write(tmp_char,4);
			return Write(dArray,n);
		}
		
		/**
		 * The two-byte length pL + pH*256 counts the three fixed bytes after it plus the data, so
		 * k (the total minus 3) is the number of data bytes that follow. Example: 14 data bytes
		 * need a total of 17, giving pL 17, pH 0 and k 14. For 300 bytes the total 303 splits into
		 * pL 47, pH 1, and 47 + 256 − 3 = 300. The header write's result is ignored.
		 */
		int PP_ReceivesAndStoresDataForQRCode(int pL, int pH, byte[] dArray) {			
			byte tmp_char[] = new byte[8];
			tmp_char[0] = 0x1D;
			tmp_char[1] = 0x28;
			tmp_char[2] = 0x6B;
			tmp_char[3] = (byte)pL;
			tmp_char[4] = (byte)pH;
			tmp_char[5] = 0x31;
			tmp_char[6] = 0x50;
			tmp_char[7] = 0x30;		
			Write(tmp_char,8);			
			int k = pL + pH * 256 -3;				
			return Write(dArray,k);				
		}		

		/**
		 * The QR setters share one framing: a three-byte prefix, then a two-byte length (3 or 4)
		 * counting the bytes after it, then a selector byte, a function byte and the argument. The
		 * nine-byte forms carry a trailing zero.
		 */
		int PP_SetsErrorCorrectionLevelForQRCode(int n) {			
			byte tmp_char[] = {0x1D,0x28,0x6B,0x03,0x00,0x31,0x45,(byte)n};			
			return Write(tmp_char,8);
		}
		
		/**
		 * runPrintQrCode passes the caller's mod; the sample receipts pass 0x31.
		 */
		int PP_SpecifiesTheModelForQRCode(int n) {						
			byte tmp_char[] = {0x1D,0x28,0x6B,0x04,0x00,0x31,0x41,(byte)n,0x00};			
			return Write(tmp_char,9);
		}
		
		/**
		 * Module size byte; the sample receipts use 12.
		 */
		int PP_SetsTheModuleSizeForQRCode(int n) {			
			byte tmp_char[] = {0x1D,0x28,0x6B,0x03,0x00,0x31,0x43,(byte)n};			
			return Write(tmp_char,8);
		}
		
		/**
		 * m arrives already offset by 48 from runPrintQrCode.
		 */
		int PP_SetsVersionForQRCode(int m) {			
			byte tmp_char[] = {0x1D,0x28,0x6B,0x04,0x00,0x31,0x60,(byte)m,0x00};			
			return Write(tmp_char,9);
		}
		
		/**
		 * runPrintQrCode and the samples send this last, after the data store and the setting
		 * commands.
		 */
		int PP_PrintsSymbolDataForQRCode() {			
			byte tmp_char[] = {0x1D,0x28,0x6B,0x03,0x00,0x31,0x51,0x30};			
			return Write(tmp_char,8);
		}
		
		/**
		 * Same framing and length arithmetic as the QR store; only the byte after pH differs (0x30
		 * here, 0x31 there).
		 */
		int PP_StoresReceivedDataInTheSymbolStorageAreaForPDF417(int pL,int pH , byte[] dArray) {			
			byte tmp_char[] = new byte[8];
			tmp_char[0] = 0x1D;
			tmp_char[1] = 0x28;
			tmp_char[2] = 0x6B;
			tmp_char[3] = (byte)pL;
			tmp_char[4] = (byte)pH;
			tmp_char[5] = 0x30;
			tmp_char[6] = 0x50;
			tmp_char[7] = 0x30;			
			Write(tmp_char,8);			
			int k = pL + pH * 256 -3;					
			return Write(dArray,k);			
		}	

		/**
		 * The PDF417 setters mirror the QR ones: a two-byte length of 3 or 4, then 0x30, a
		 * function byte, and the argument or arguments.
		 */
		int PP_SetsTheNumberOfColumnsForPDF417(int n) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x03,(byte)0x00,0x30,(byte)0x41,(byte)n};			
			return Write(tmp_char,8);
		}
		
		int PP_SetsTheNumberOfRowsForPDF417(int n) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x03,(byte)0x00,0x30,(byte)0x42,(byte)n};			
			return Write(tmp_char,8);
		}
		
		int PP_SetsTheModuleWidthForPDF417(int n) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x03,(byte)0x00,(byte)0x30,(byte)0x43,(byte)n};			
			return Write(tmp_char,8);
		}	
		
		int PP_SetsTheModuleHeightForPDF417(int n) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x03,(byte)0x00,(byte)0x30,(byte)0x44,(byte)n};			
			return Write(tmp_char,8);
		}
		
		/**
		 * Both m and n are sent; runPrintPDF417Code always passes 0x30 as m and the caller's level
		 * as n.
		 */
		int PP_SetsTheErrorCorrectionLevelForPDF417(int m,int n) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x04,(byte)0x00,(byte)0x30,(byte)0x45,(byte)m,(byte)n};			
			return Write(tmp_char,9);
		}
		
		/**
		 * runPrintPDF417Code passes 0.
		 */
		int PP_SpecifiesTheOptionsForPDF417(int m) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x03,(byte)0x00,(byte)0x30,(byte)0x46,(byte)m};			
			return Write(tmp_char,8);
		}
		
		/**
		 * Sent last by runPrintPDF417Code; its write result becomes that method's result.
		 */
		int PP_PrintsSymbolDataInTheSymbolStorageAreaForPDF417() {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x28,(byte)0x6B,(byte)0x03,(byte)0x00,(byte)0x30,(byte)0x51,(byte)0x30};			
			return Write(tmp_char,8);
		}
		
		/**
		 * Sends only the first three bytes, without n, when m is 0, 1, 0x30 or 0x31, and all four
		 * otherwise. runPreformCut's cuttype 0 sends (0,0) as three bytes; cuttype 1 and the
		 * samples send (0x42, 255) as four.
		 */
		private int PP_SelectCutModeAndCutPaper(int m, int n) {			
			byte tmp_char[] = {(byte)0x1D,(byte)0x56,(byte)m,(byte)n};			
			if((m == 0)||(m == 1)||(m == 0x30)||(m == 0x31))
			{
				return Write(tmp_char,3);	
			}
			else	
			{				
				return Write(tmp_char,4);	
			}
		}	
				  
		/**
		 * Encodes with the platform default charset. For any other encoding, callers encode the
		 * text themselves and use PP_PrintTextKanji.
		 */
		private int PP_PrintText(String text) {						
			return Write(text.getBytes() , text.getBytes().length);	
		}
		/**
		 * These mode toggles send n unchanged; the run* callers only ever pass 0 or 1.
		 */
		private int PP_TurnUnderlineModeOnOff(int n) {	        	        		        		
	        byte tmp_char[] = {0x1b,0x2d,(byte)n};
	        return Write(tmp_char,3);
		}
		/**
		 * runPrintText and runPrintTextKanji send 1 only when PrintText_invertColor is 1.
		 */
		private int PP_TurnWhiteBlackReversePrintingModeOnOff(int n) {
	        byte tmp_char[] = {0x1d,0x42,(byte)n};	        	                	        
	        return Write(tmp_char,3);
		}	
		private int PP_TurnEmphasizedModeOnOff(int n) {	        	        		        	        
			byte tmp_char[] = {0x1b,0x45,(byte)n};			
			return Write(tmp_char,3);				
		}	
		private int PP_TurnUpsideDownPrintingModeOnOff(int n) {	        	        		        	        
			byte tmp_char[] = {0x1b,0x7b,(byte)n};			
			return Write(tmp_char,3);				
		}			
		/**
		 * n packs width in the high nibble and height in the low one, as runPrintText builds it. 0
		 * is the base size; the samples use 33 (0x21), which is width 2, height 1 in that packing.
		 */
		private int PP_SelectCharacterSize(int n) {	        	        		            		        
			byte tmp_char[] = {0x1d,0x21,(byte)n};			
			return Write(tmp_char,3);				
		}				
		/**
		 * nL and nH are the low and high bytes of the margin split by the caller.
		 */
		private int PP_SetLeftMargin(int nL, int nH) {	        	        		        
			byte tmp_char[] = {0x1d,0x4c,(byte)nL,(byte)nH};			
			return Write(tmp_char,4);				
		}					
		/**
		 * n is sent as given; the samples switch between 0, 1 and 2 and return to 0 after each
		 * block.
		 */
		private int PP_SelectJustification(int n) {	        	        		        
			byte tmp_char[] = {0x1b,0x61,(byte)n};			
			return Write(tmp_char,3);				
		}					
		/**
		 * Sends the bytes exactly as given, with no encoding step.
		 */
		private int PP_PrintTextKanji(byte[] textBytes) {			
			return Write(textBytes,textBytes.length);
		}		
		
		/**
		 * Sends an eight-byte header with mode m, width in bytes (xL + xH*256) and height in rows
		 * (yL + yH*256), then exactly width × height data bytes. runPrintBitmapImage sends bands
		 * of 2 rows, so a 16-byte-wide band sends 16 × 2 = 32 data bytes. The header write's
		 * result is ignored.
		 */
		int PP_PrintRasterBitImage(int m, int xL, int xH, int yL, int yH, byte[] dArray) {			
			byte tmp_char[] = {0x1d, 0x76, 0x30, (byte)m, (byte)xL, (byte)xH, (byte)yL, (byte)yH};
			Write(tmp_char,8);
			int k = (xL + xH * 256) * (yL + yH *256);			
			return Write(dArray,k);
		}
		
		/**
		 * Two-byte command with no argument, used when SelectPrintMode_mod is 0.
		 */
		int PP_SelectStandardMode()
	    {
	        byte tmp_char[] = new byte[2];
	        tmp_char[0] = (byte)0x1B;
	        tmp_char[1] = (byte)0x53;
	        return Write(tmp_char,2);
	    }
	    
	    /**
	     * Two-byte command with no argument, used when SelectPrintMode_mod is 1.
	     */
	    int PP_SelectPageMode()
	    {
	        byte tmp_char[] = new byte[2];
	        tmp_char[0] = (byte)0x1B;
	        tmp_char[1] = (byte)0x4C;
	        return Write(tmp_char,2);
	    }
	    
	    /**
	     * A single byte with no argument.
	     */
	    int PP_CancelPrintDataInPageMode()
	    {
	    	byte tmp_char[] = new byte[1];
	        tmp_char[0] = (byte)0x18;
	        return Write(tmp_char,1);
	    }
	    int PP_PrintDataInPageMode()
	    {
	    	byte tmp_char[] = new byte[2];
	    	tmp_char[0] = (byte)0x1B;
	        tmp_char[1] = (byte)0x0C;
	        return Write(tmp_char,2);
	    }
	    
	    /**
	     * n is sent unchanged as the third byte.
	     */
	    int PP_SelectPrintDirectionInPageMode(int n)
	    {
	    	byte tmp_char[] = new byte[3];
	    	tmp_char[0] = (byte)0x1B;
	        tmp_char[1] = (byte)0x54;
	        tmp_char[2] = (byte)n;
	        return Write(tmp_char,3);
	    }
	    /**
	     * Ten bytes: a prefix, then origin x and y and size dx and dy, each as the low/high byte
	     * pair built by runSetPrintingAreaInPageMode.
	     */
	    int PP_SetPrintingAreaInPageMode(int xL, int xH, int yL, int yH, int dxL, int dxH, int dyL, int dyH)
	    {
	    	byte tmp_char[] = new byte[10];
	    	tmp_char[0] = (byte)0x1B;
	        tmp_char[1] = (byte)0x57;
	        tmp_char[2] = (byte)xL;
	        tmp_char[3] = (byte)xH;
	        tmp_char[4] = (byte)yL;
	        tmp_char[5] = (byte)yH;
	        tmp_char[6] = (byte)dxL;
	        tmp_char[7] = (byte)dxH;
	        tmp_char[8] = (byte)dyL;
	        tmp_char[9] = (byte)dyH;
	        return Write(tmp_char,10);
	    }
	    /**
	     * nL and nH are the low and high bytes of the relative vertical move from
	     * runSetPrintPositionInPageMode.
	     */
	    int PP_SetRelativeVerticalPrintPositionInPageMode(int nL, int nH)
	    {
		   	byte tmp_char[] = new byte[4];
		   	tmp_char[0] = 0x1d;
	       	tmp_char[1] = 0x5c;
	        tmp_char[2] = (byte)nL;
	        tmp_char[3] = (byte)nH;
	        return Write(tmp_char,4);
	    }
			
		 		    
		/**
		 * Returns -1 until the model query has matched. After that it passes the status byte from
		 * PP_TransmitRealTimeStatus straight back as myRes, so any value other than -1 may be
		 * printer data.
		 */
		private int runCheckStatus() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}	
			return PP_TransmitRealTimeStatus(CheckStatus_n);		
		}
 		
		/**
		 * Appends 41 fixed item lines to lengthen the sample receipt. The last line ends with an
		 * extra newline, and the write results are ignored.
		 */
		private void SampleReceipt_ENG_AddItem() {	    			
	    	String str_char01 = "Vegetable juice 01                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char01);	    	
	    	String str_char02 = "Vegetable juice 02                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char02);	    	
	    	String str_char03 = "Vegetable juice 03                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char03);	    	
	    	String str_char04 = "Vegetable juice 04                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char04);	    	
	    	String str_char05 = "Vegetable juice 05                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char05);	    	
	    	String str_char06 = "Vegetable juice 06                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char06);	    	
	    	String str_char07 = "Vegetable juice 07                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char07);	    	
	    	String str_char08 = "Vegetable juice 08                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char08);	    	
	    	String str_char09 = "Vegetable juice 09                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char09);	    	
	    	String str_char10 = "Vegetable juice 10                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char10);	    	
	    	String str_char11 = "Vegetable juice 11                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char11);	    	
	    	String str_char12 = "Vegetable juice 12                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char12);	    	
	    	String str_char13 = "Vegetable juice 13                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char13);	    	
	    	String str_char14 = "Vegetable juice 14                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char14);	    	
	    	String str_char15 = "Vegetable juice 15                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char15);	    	
	    	String str_char16 = "Vegetable juice 16                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char16);	    	
	    	String str_char17 = "Vegetable juice 17                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char17);	    	
	    	String str_char18 = "Vegetable juice 18                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char18);	    	
	    	String str_char19 = "Vegetable juice 19                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char19);	    	
	    	String str_char20 = "Vegetable juice 20                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char20);	    	
	    	String str_char21 = "Vegetable juice 21                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char21);	    	
	    	String str_char22 = "Vegetable juice 22                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char22);	    	
	    	String str_char23 = "Vegetable juice 23                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char23);	    	
	    	String str_char24 = "Vegetable juice 24                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char24);	    	
	    	String str_char25 = "Vegetable juice 25                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char25);	    	
	    	String str_char26 = "Vegetable juice 26                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char26);	    	
	    	String str_char27 = "Vegetable juice 27                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char27);	    	
	    	String str_char28 = "Vegetable juice 28                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char28);	    	
	    	String str_char29 = "Vegetable juice 29                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char29);	    	
	    	String str_char30 = "Vegetable juice 30                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char30);	    	
	    	String str_char31 = "Vegetable juice 31                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char31);	    	
	    	String str_char32 = "Vegetable juice 32                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char32);	    	
	    	String str_char33 = "Vegetable juice 33                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char33);	    	
	    	String str_char34 = "Vegetable juice 34                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char34);	    	
	    	String str_char35 = "Vegetable juice 35                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char35);	    	
	    	String str_char36 = "Vegetable juice 36                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char36);	    	
	    	String str_char37 = "Vegetable juice 37                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char37);	    	
	    	String str_char38 = "Vegetable juice 38                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char38);	    	
	    	String str_char39 = "Vegetable juice 39                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char39);	    	
	    	String str_char40 = "Vegetable juice 40                 $1.0 TX\n";	    		    		    	
	    	PP_PrintText(str_char40);	    	
	    	String str_char41 = "Vegetable juice 41                 $1.0 TX\n\n";	    		    		    	
	    	PP_PrintText(str_char41);	    			
	    	
			
		} 

		/**
		 * Sends the same 41 item lines with a Chinese item name, each encoded as Big5 before
		 * sending. An encoding exception skips that line silently.
		 */
		private void SampleReceiptCn_BIG5_AddItem() {	    			
	    	String str_char01 = "蔬菜汁01                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char01.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char02 = "蔬菜汁02                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char02.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char03 = "蔬菜汁03                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char03.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char04 = "蔬菜汁04                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char04.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char05 = "蔬菜汁05                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char05.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char06 = "蔬菜汁06                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char06.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char07 = "蔬菜汁07                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char07.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char08 = "蔬菜汁08                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char08.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char09 = "蔬菜汁09                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char09.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char10 = "蔬菜汁10                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char10.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char11 = "蔬菜汁11                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char11.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char12 = "蔬菜汁12                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char12.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char13 = "蔬菜汁13                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char13.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char14 = "蔬菜汁14                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char14.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char15 = "蔬菜汁15                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char15.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char16 = "蔬菜汁16                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char16.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char17 = "蔬菜汁17                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char17.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char18 = "蔬菜汁18                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char18.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char19 = "蔬菜汁19                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char19.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char20 = "蔬菜汁20                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char20.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char21 = "蔬菜汁21                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char21.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char22 = "蔬菜汁22                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char22.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char23 = "蔬菜汁23                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char23.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char24 = "蔬菜汁24                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char24.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char25 = "蔬菜汁25                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char25.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char26 = "蔬菜汁26                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char26.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char27 = "蔬菜汁27                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char27.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char28 = "蔬菜汁28                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char28.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char29 = "蔬菜汁29                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char29.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char30 = "蔬菜汁30                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char30.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char31 = "蔬菜汁31                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char31.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char32 = "蔬菜汁32                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char32.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char33 = "蔬菜汁33                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char33.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char34 = "蔬菜汁34                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char34.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char35 = "蔬菜汁35                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char35.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char36 = "蔬菜汁36                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char36.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char37 = "蔬菜汁37                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char37.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char38 = "蔬菜汁38                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char38.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char39 = "蔬菜汁39                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char39.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char40 = "蔬菜汁40                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char40.getBytes("big5"));
	    	} catch(Exception e) {}
	    	String str_char41 = "蔬菜汁41                          $10.0 TX\n\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char41.getBytes("big5"));
	    	} catch(Exception e) {}
	    	
			
		}

		/**
		 * GB2312 counterpart of the Big5 item list. The lines and the silent skip on an encoding
		 * exception are the same.
		 */
		private void SampleReceiptCn_GB2312_AddItem() {	    			
	    	String str_char01 = "蔬菜汁01                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char01.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char02 = "蔬菜汁02                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char02.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char03 = "蔬菜汁03                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char03.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char04 = "蔬菜汁04                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char04.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char05 = "蔬菜汁05                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char05.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char06 = "蔬菜汁06                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char06.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char07 = "蔬菜汁07                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char07.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char08 = "蔬菜汁08                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char08.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char09 = "蔬菜汁09                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char09.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char10 = "蔬菜汁10                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char10.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char11 = "蔬菜汁11                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char11.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char12 = "蔬菜汁12                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char12.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char13 = "蔬菜汁13                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char13.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char14 = "蔬菜汁14                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char14.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char15 = "蔬菜汁15                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char15.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char16 = "蔬菜汁16                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char16.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char17 = "蔬菜汁17                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char17.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char18 = "蔬菜汁18                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char18.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char19 = "蔬菜汁19                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char19.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char20 = "蔬菜汁20                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char20.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char21 = "蔬菜汁21                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char21.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char22 = "蔬菜汁22                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char22.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char23 = "蔬菜汁23                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char23.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char24 = "蔬菜汁24                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char24.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char25 = "蔬菜汁25                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char25.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char26 = "蔬菜汁26                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char26.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char27 = "蔬菜汁27                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char27.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char28 = "蔬菜汁28                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char28.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char29 = "蔬菜汁29                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char29.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char30 = "蔬菜汁30                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char30.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char31 = "蔬菜汁31                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char31.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char32 = "蔬菜汁32                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char32.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char33 = "蔬菜汁33                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char33.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char34 = "蔬菜汁34                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char34.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char35 = "蔬菜汁35                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char35.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char36 = "蔬菜汁36                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char36.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char37 = "蔬菜汁37                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char37.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char38 = "蔬菜汁38                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char38.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char39 = "蔬菜汁39                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char39.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char40 = "蔬菜汁40                          $10.0 TX\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char40.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	String str_char41 = "蔬菜汁41                          $10.0 TX\n\n";	    		    		    	
	    	try {
	    		PP_PrintTextKanji(str_char41.getBytes("GB2312"));
	    	} catch(Exception e) {}
	    	
			
		}
		 		
		/**
		 * Prints a fixed demo receipt: an enlarged underlined header, store and cashier lines,
		 * item lines, a total, a barcode and a QR code over fixed data. Only one write decides the
		 * result: the cut when PP_Type is 1, otherwise the total line's PP_PrintText. Failures of
		 * all other writes are ignored.
		 */
		private int runPrintSampleReceipt() { 
			if (CheckPpName != 1) {	      
		    	return -1;
		    }	
			// PP_Type 1 gets wider column spacing and a final cut; the other branch uses shorter
			// store lines and sends no cut.
			if (PP_Type == 1)
	       	{   
	            // These 1 ms sleeps only insert short pauses between groups of writes; no reply is
	            // awaited.
	            try { Thread.sleep(1);} catch (Exception e) { }     
			    // Size 33 and underline apply only to the header line; both are reset right after
			    // it.
			    PP_TurnUnderlineModeOnOff(1);	    
			    PP_SelectCharacterSize(33);
	            PP_SelectJustification(1);	       		
		        String str_char1 = "POS Store\n";	    		    		    	
		        PP_PrintText(str_char1);
		        
		        PP_TurnUnderlineModeOnOff(0);
	            PP_SelectCharacterSize(0);	    	
	            String str_char2 = "NO:12345678\nTel:(02)2299-1234\n\n";	    		    		    	
		        PP_PrintText(str_char2);    	
		        
	            try { Thread.sleep(1);} catch (Exception e) { } 
	            PP_SelectJustification(2);
	            String str_char10 = "2013-01-01 13:33\n";	    		    		    	
		        PP_PrintText(str_char10);    
		        PP_SelectJustification(0);
		        
	            String str_char3 = "Store No:0001                  ECR No:0001\n";	    		    		    	
		        PP_PrintText(str_char3);
		        
	            String str_char4 = "Cashier No:0001                Vou No:0003\n\n";	    		    		    	
		        PP_PrintText(str_char4);
		        
	            try { Thread.sleep(1);} catch (Exception e) { }   
	            		        
	            String str_char5 = "Grilled Onion Cheese Burger        $4.0 TX\n";	    		    		    	
		        PP_PrintText(str_char5);
		        
	            String str_char6 = "Mac Chicken meal                   $2.0 TX\n";	    		    		    	
		        PP_PrintText(str_char6);
		        
	            String str_char7 = "Red tea                            $3.0 TX\n";	    		    		    	
		        PP_PrintText(str_char7);
		        
	            String str_char8 = "Veggie                             $3.0 TX\n";	    		    		    	
		        PP_PrintText(str_char8);
		        
		    	// Adds the 41 padding items from SampleReceipt_ENG_AddItem before the total.
		    	SampleReceipt_ENG_AddItem();
		    	
		    	try { Thread.sleep(1);} catch (Exception e) { }   	    		    	
		        // Sends 0, so the total prints without emphasis; this receipt never switches
		        // emphasis on.
		        PP_TurnEmphasizedModeOnOff(0);
		        String str_char9 = "Total:                        $53.0 dollar\n";	    		    		    	
		        PP_PrintText(str_char9);	    		    	
		        
	            String str_char12 = "\n";
	            try {
	            	// A blank line between the total and the barcode, encoded as GB2312; an
	            	// encoding exception just skips it.
	            	PP_PrintTextKanji(str_char12.getBytes("GB2312"));
	            } catch(Exception e) {}           
		        // Justification 1 applies to both the barcode and the QR code below, and is reset
		        // to 0 after the QR print.
		        PP_SelectJustification(1);	  
				// Barcode settings: height 80, width 2 and HRI position 2, sent before the barcode
				// command that uses them.
				PP_SelectBarCodeHeight(80);
				PP_SetBarCodeWidth(2);
				PP_SelectPrintingPositionForHRICharacters(2);				
									
				// 14 fixed bytes sent with length 14 and mod 69 (0x45, the mod PrintCode39 uses).
				// This path calls PP_PrintBarCode directly, so it skips runPrintBarCode's
				// character and length checks.
				byte[] dArray = new byte[14];												
				dArray[0] = 0x41;
				dArray[1] = 0x42;
				dArray[2] = 0x43;
				dArray[3] = 0x44;
				dArray[4] = 0x30;
				dArray[5] = 0x31;
				dArray[6] = 0x32;
				dArray[7] = 0x33;
				dArray[8] = 0x34;
				dArray[9] = 0x35;
				dArray[10] = 0x36;
				dArray[11] = 0x37;
				dArray[12] = 0x38;
				dArray[13] = 0x39;
			    PP_PrintBarCode(69,14,dArray);
	            
	            String str_char11 = "\n\n";
	            try {
	            	PP_PrintTextKanji(str_char11.getBytes("GB2312"));
	            } catch(Exception e) {}    
	            
	            // 14 fixed data bytes for the QR symbol.
	            byte[] dArray2 = new byte[14];											
	            	
				dArray2[0] = 0x51;
				dArray2[1] = 0x52;
				dArray2[2] = 0x51;
				dArray2[3] = 0x52;
				dArray2[4] = 0x30;
				dArray2[5] = 0x31;
				dArray2[6] = 0x32;
				dArray2[7] = 0x33;
				dArray2[8] = 0x34;
				dArray2[9] = 0x35;
				dArray2[10] = 0x36;
				dArray2[11] = 0x37;
				dArray2[12] = 0x38;
				dArray2[13] = 0x39;
				
				// 17 is the 14 data bytes plus 3, so pL is 17, pH is 0, and the store call sends
				// exactly the 14 bytes of dArray2.
				int d_len = 17;
				int pL = d_len % 256;
			    int pH = d_len / 256;
				PP_ReceivesAndStoresDataForQRCode(pL,pH, dArray2);
				// Error level 0x30, model 0x31 and module size 12 follow the store, and the print
				// command comes last.
				PP_SetsErrorCorrectionLevelForQRCode(0x30);
				PP_SpecifiesTheModelForQRCode(0x31);
				PP_SetsTheModuleSizeForQRCode(12);
				PP_PrintsSymbolDataForQRCode();		    
		        PP_SelectJustification(0);
		        try { Thread.sleep(1);} catch (Exception e) { }         	        
		        // Cut with m 0x42 and n 255, the four-byte form; in this branch, this write alone
		        // decides whether the sample returns -1.
		        int res = PP_SelectCutModeAndCutPaper(0x42,255);
		        if(res  == -1) {
		       	    return -1;	
		        }		          	                               
			}
			else
			{			
				// Layout without the cut: the same sequence as the first branch, with narrower
				// gaps in the store and cashier lines.
				try { Thread.sleep(1);} catch (Exception e) { }     
			    PP_TurnUnderlineModeOnOff(1);	    
			    PP_SelectCharacterSize(33);
	            PP_SelectJustification(1);	       		
		        String str_char1 = "POS Store\n";	    		    		    	
		        PP_PrintText(str_char1); 
		        
		        PP_TurnUnderlineModeOnOff(0);
	            PP_SelectCharacterSize(0);	    	
	            String str_char2 = "NO:12345678\nTel:(02)5555-0100\n\n";	    		    		    	
		        PP_PrintText(str_char2);    	
		        
	            try { Thread.sleep(1);} catch (Exception e) { } 
	            PP_SelectJustification(2);
	            String str_char10 = "2013-01-01 13:33\n";	    		    		    	
		        PP_PrintText(str_char10);    
		        PP_SelectJustification(0);
		        
	            // Fewer spaces between the two columns than in the PP_Type 1 branch.
	            String str_char3 = "Store No:0001        ECR No:0001\n";	    		    		    	
		        PP_PrintText(str_char3);
		        
	            String str_char4 = "Cashier No:0001      Vou No:0003\n\n";	    		    		    	
		        PP_PrintText(str_char4);
		        
	            try { Thread.sleep(1);} catch (Exception e) { }   
	            		        
	            String str_char5 = "Grilled Onion Cheese Burger        $4.0 TX\n";	    		    		    	
		        PP_PrintText(str_char5);
		        
	            String str_char6 = "Mac Chicken meal                   $2.0 TX\n";	    		    		    	
		        PP_PrintText(str_char6);
		        
	            String str_char7 = "Red tea                            $3.0 TX\n";	    		    		    	
		        PP_PrintText(str_char7);
		        
	            String str_char8 = "Veggie                             $3.0 TX\n";	    		    		    	
		        PP_PrintText(str_char8);
		        
		    	SampleReceipt_ENG_AddItem();
		    	
		    	try { Thread.sleep(1);} catch (Exception e) { }   	    		    	
		        PP_TurnEmphasizedModeOnOff(0);
		        String str_char9 = "Total:                        $53.0 dollar\n";	    		    		    	
		        // In this branch, the total line's write result is the only failure reported for
		        // the whole receipt.
		        int res = PP_PrintText(str_char9);	    		    	
		        
	            String str_char12 = "\n";
	            try {
	            	PP_PrintTextKanji(str_char12.getBytes("GB2312"));
	            } catch(Exception e) {}           
		        PP_SelectJustification(1);	  
				PP_SelectBarCodeHeight(80);
				PP_SetBarCodeWidth(2);
				PP_SelectPrintingPositionForHRICharacters(2);				
									
				byte[] dArray = new byte[14];												
				dArray[0] = 0x41;
				dArray[1] = 0x42;
				dArray[2] = 0x43;
				dArray[3] = 0x44;
				dArray[4] = 0x30;
				dArray[5] = 0x31;
				dArray[6] = 0x32;
				dArray[7] = 0x33;
				dArray[8] = 0x34;
				dArray[9] = 0x35;
				dArray[10] = 0x36;
				dArray[11] = 0x37;
				dArray[12] = 0x38;
				dArray[13] = 0x39;
			    PP_PrintBarCode(69,14,dArray);
	            
	            String str_char11 = "\n\n";
	            try {
	            	PP_PrintTextKanji(str_char11.getBytes("GB2312"));
	            } catch(Exception e) {}    
	            
	            byte[] dArray2 = new byte[14];											
	            	
				dArray2[0] = 0x51;
				dArray2[1] = 0x52;
				dArray2[2] = 0x51;
				dArray2[3] = 0x52;
				dArray2[4] = 0x30;
				dArray2[5] = 0x31;
				dArray2[6] = 0x32;
				dArray2[7] = 0x33;
				dArray2[8] = 0x34;
				dArray2[9] = 0x35;
				dArray2[10] = 0x36;
				dArray2[11] = 0x37;
				dArray2[12] = 0x38;
				dArray2[13] = 0x39;
				
				int d_len = 17;
				int pL = d_len % 256;
			    int pH = d_len / 256;
				PP_ReceivesAndStoresDataForQRCode(pL,pH, dArray2);
				PP_SetsErrorCorrectionLevelForQRCode(0x30);
				PP_SpecifiesTheModelForQRCode(0x31);
				PP_SetsTheModuleSizeForQRCode(12);
				// No cut follows in this branch; justification returns to 0, and the saved total
				// result is checked.
				PP_PrintsSymbolDataForQRCode();	
			    PP_SelectJustification(0);
		       	if(res  == -1) {
		       	    return -1;	
		        }			    
			}            
			return 0;
		}  

		/**
		 * Chinese version of the sample receipt. Text lines are Big5-encoded and sent raw through
		 * PP_PrintTextKanji, with the same barcode, QR code and PP_Type branching as
		 * runPrintSampleReceipt.
		 */
		private int runPrintSampleReceiptCn() { 
	        if (CheckPpName != 1) {	      
		    	return -1;
		    }	
			if (PP_Type == 1)
			{   
		        try { Thread.sleep(1);} catch (Exception e) { }     
			    PP_TurnUnderlineModeOnOff(1);	    
			    PP_SelectCharacterSize(33);
	            PP_SelectJustification(1);	       		
		        // An encoding exception on any line only skips that line; the receipt continues.
		        String str_char1 = "POS便利店\n";	    		    		    	
		        try {
		        	PP_PrintTextKanji(str_char1.getBytes("big5"));
		        } catch(Exception e) {}
		        
		        PP_TurnUnderlineModeOnOff(0);
	            PP_SelectCharacterSize(0);	    	
	            String str_char2 = "統一編號:12345678\n電話:(02)2299-1234\n\n";	    		    		    	
	            try {
	            	PP_PrintTextKanji(str_char2.getBytes("big5"));
	            } catch(Exception e) {}   	
		        
	            try { Thread.sleep(1);} catch (Exception e) { } 
	            PP_SelectJustification(2);
	            String str_char10 = "2013-01-01 13:33\n";	    		    		    	
	            try {
	            	PP_PrintTextKanji(str_char10.getBytes("big5"));
	            } catch(Exception e) {}    
		        PP_SelectJustification(0);
		        
	            String str_char3 = "商店編號:0001              收銀機編號:0001\n";	    		    		    	
				try {
	            	PP_PrintTextKanji(str_char3.getBytes("big5"));
	            } catch(Exception e) {}    
		        
	            String str_char4 = "收銀員編號:0001              銷售編號:0003\n\n";	    		    		    
	            try {
	            	PP_PrintTextKanji(str_char4.getBytes("big5"));
	            } catch(Exception e) {}         
	            
	            try { Thread.sleep(1);} catch (Exception e) { }   
	            		        
	            String str_char5 = "牛肉漢堡                          $40.0 TX\n";	    		    				
			    try {
	            	PP_PrintTextKanji(str_char5.getBytes("big5"));
	            } catch(Exception e) {}   
		        
	            String str_char6 = "蔬菜莎拉                          $20.0 TX\n";			    
			    try {
	            	PP_PrintTextKanji(str_char6.getBytes("big5"));
	            } catch(Exception e) {}   
		        
	            String str_char7 = "柳橙汁                            $30.0 TX\n";	    		    		    	
			    try {
	            	PP_PrintTextKanji(str_char7.getBytes("big5"));
	            } catch(Exception e) {}   
		        
	            
	            String str_char8 = "烤雞腿                            $30.0 TX\n";	    		    		    	
			    try {
	            	PP_PrintTextKanji(str_char8.getBytes("big5"));
	            } catch(Exception e) {}   
		        
		    	// Appends the 41 Big5 item lines.
		    	SampleReceiptCn_BIG5_AddItem();
		    	
		    	try { Thread.sleep(1);} catch (Exception e) { }   	    		    	
		        PP_TurnEmphasizedModeOnOff(0);
		        // The total line. In the branch without the cut, its write result is kept in res
		        // and is the only failure reported.
		        String str_char9 = "總計:                            $530.0 元\n";	    		    		    	
			    try {
	            	PP_PrintTextKanji(str_char9.getBytes("big5"));
	            } catch(Exception e) {}   		        
	            
	            String str_char12 = "\n";
	            try {
	            	PP_PrintTextKanji(str_char12.getBytes("GB2312"));
	            } catch(Exception e) {}           
		        PP_SelectJustification(1);	  
				PP_SelectBarCodeHeight(80);
				PP_SetBarCodeWidth(2);
				PP_SelectPrintingPositionForHRICharacters(2);				
									
				byte[] dArray = new byte[14];												
				dArray[0] = 0x41;
				dArray[1] = 0x42;
				dArray[2] = 0x43;
				dArray[3] = 0x44;
				dArray[4] = 0x30;
				dArray[5] = 0x31;
				dArray[6] = 0x32;
				dArray[7] = 0x33;
				dArray[8] = 0x34;
				dArray[9] = 0x35;
				dArray[10] = 0x36;
				dArray[11] = 0x37;
				dArray[12] = 0x38;
				dArray[13] = 0x39;
			    PP_PrintBarCode(69,14,dArray);
	            
	            String str_char11 = "\n\n";
	            try {
	            	PP_PrintTextKanji(str_char11.getBytes("GB2312"));
	            } catch(Exception e) {}    
	            
	            byte[] dArray2 = new byte[14];											
	            	
				dArray2[0] = 0x51;
				dArray2[1] = 0x52;
				dArray2[2] = 0x51;
				dArray2[3] = 0x52;
				dArray2[4] = 0x30;
				dArray2[5] = 0x31;
				dArray2[6] = 0x32;
				dArray2[7] = 0x33;
				dArray2[8] = 0x34;
				dArray2[9] = 0x35;
				dArray2[10] = 0x36;
				dArray2[11] = 0x37;
				dArray2[12] = 0x38;
				dArray2[13] = 0x39;
				
				int d_len = 17;
				int pL = d_len % 256;
			    int pH = d_len / 256;
				PP_ReceivesAndStoresDataForQRCode(pL,pH, dArray2);
				PP_SetsErrorCorrectionLevelForQRCode(0x30);
				PP_SpecifiesTheModelForQRCode(0x31);
				PP_SetsTheModuleSizeForQRCode(12);
				PP_PrintsSymbolDataForQRCode();	
			    PP_SelectJustification(0);	
		        try { Thread.sleep(1);} catch (Exception e) { }         	        
		        // Same four-byte cut as the English sample; only its failure returns -1 in this
		        // branch.
		        int res = PP_SelectCutModeAndCutPaper(0x42,255);
		        if(res  == -1) {
		       	    return -1;	
		        }		          	
			}
			else
			{			
				try { Thread.sleep(1);} catch (Exception e) { }     
			    PP_TurnUnderlineModeOnOff(1);	    
			    PP_SelectCharacterSize(33);
	            PP_SelectJustification(1);	       		
		        String str_char1 = "POS便利店\n";	    		    		    	
		        try {
		        	PP_PrintTextKanji(str_char1.getBytes("big5"));
		        } catch(Exception e) {}
		        
		        PP_TurnUnderlineModeOnOff(0);
	            PP_SelectCharacterSize(0);	    	
	            String str_char2 = "統一編號:12345678\n電話:(02)5555-0100\n\n";	    		    		    	
	            try {
	            	PP_PrintTextKanji(str_char2.getBytes("big5"));
	            } catch(Exception e) {}   	
		        
	            try { Thread.sleep(1);} catch (Exception e) { } 
	            PP_SelectJustification(2);
	            String str_char10 = "2013-01-01 13:33\n";	    		    		    	
	            try {
	            	PP_PrintTextKanji(str_char10.getBytes("big5"));
	            } catch(Exception e) {}    
		        PP_SelectJustification(0);
		        
	            String str_char3 = "商店編號:0001    收銀機編號:0001\n";	    		    		    	
				try {
	            	PP_PrintTextKanji(str_char3.getBytes("big5"));
	            } catch(Exception e) {}    
		        
	            String str_char4 = "收銀員編號:0001    銷售編號:0003\n\n";	    		    		    
	            try {
	            	PP_PrintTextKanji(str_char4.getBytes("big5"));
	            } catch(Exception e) {}         
	            
	            try { Thread.sleep(1);} catch (Exception e) { }   
	            		        
	            String str_char5 = "牛肉漢堡                          $40.0 TX\n";	    		    				
			    try {
	            	PP_PrintTextKanji(str_char5.getBytes("big5"));
	            } catch(Exception e) {}   
		        
	            String str_char6 = "蔬菜莎拉                          $20.0 TX\n";			    
			    try {
	            	PP_PrintTextKanji(str_char6.getBytes("big5"));
	            } catch(Exception e) {}   
		        
	            String str_char7 = "柳橙汁                            $30.0 TX\n";	    		    		    	
			    try {
	            	PP_PrintTextKanji(str_char7.getBytes("big5"));
	            } catch(Exception e) {}   
		        
	            
	            String str_char8 = "烤雞腿                            $30.0 TX\n";	    		    		    	
			    try {
	            	PP_PrintTextKanji(str_char8.getBytes("big5"));
	            } catch(Exception e) {}   
		        
		    	SampleReceiptCn_BIG5_AddItem();
		    	
		    	try { Thread.sleep(1);} catch (Exception e) { }   	    		    	
		        PP_TurnEmphasizedModeOnOff(0);
		        String str_char9 = "總計:                            $530.0 元\n";	    		    		    	
				// Starts at 0, so if Big5 encoding throws, the receipt still reports success.
				int res = 0;
		        try {
	            	res = PP_PrintTextKanji(str_char9.getBytes("big5"));
	            } catch(Exception e) {}       
	            
	            String str_char12 = "\n";
	            try {
	            	PP_PrintTextKanji(str_char12.getBytes("GB2312"));
	            } catch(Exception e) {}           
		        PP_SelectJustification(1);	  
				PP_SelectBarCodeHeight(80);
				PP_SetBarCodeWidth(2);
				PP_SelectPrintingPositionForHRICharacters(2);				
									
				byte[] dArray = new byte[14];												
				dArray[0] = 0x41;
				dArray[1] = 0x42;
				dArray[2] = 0x43;
				dArray[3] = 0x44;
				dArray[4] = 0x30;
				dArray[5] = 0x31;
				dArray[6] = 0x32;
				dArray[7] = 0x33;
				dArray[8] = 0x34;
				dArray[9] = 0x35;
				dArray[10] = 0x36;
				dArray[11] = 0x37;
				dArray[12] = 0x38;
				dArray[13] = 0x39;
			    PP_PrintBarCode(69,14,dArray);
	            
	            String str_char11 = "\n\n";
	            try {
	            	PP_PrintTextKanji(str_char11.getBytes("GB2312"));
	            } catch(Exception e) {}    
	            
	            byte[] dArray2 = new byte[14];											
	            	
				dArray2[0] = 0x51;
				dArray2[1] = 0x52;
				dArray2[2] = 0x51;
				dArray2[3] = 0x52;
				dArray2[4] = 0x30;
				dArray2[5] = 0x31;
				dArray2[6] = 0x32;
				dArray2[7] = 0x33;
				dArray2[8] = 0x34;
				dArray2[9] = 0x35;
				dArray2[10] = 0x36;
				dArray2[11] = 0x37;
				dArray2[12] = 0x38;
				dArray2[13] = 0x39;
				
				int d_len = 17;
				int pL = d_len % 256;
			    int pH = d_len / 256;
				PP_ReceivesAndStoresDataForQRCode(pL,pH, dArray2);
				PP_SetsErrorCorrectionLevelForQRCode(0x30);
				PP_SpecifiesTheModelForQRCode(0x31);
				PP_SetsTheModuleSizeForQRCode(12);
				PP_PrintsSymbolDataForQRCode();
				PP_SelectJustification(0);
				if(res  == -1) {
		       	    return -1;	
		        }			    
			}
	                
			return 0;
		}
		
		/**
		 * Passes n straight through; only its low byte is sent.
		 */
		private int runSetLineSpacing() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}	
			int res = PP_SetLineSpacing(SetLineSpacing_n);
			if(res  == -1) {
	       	    return -1;	
	        }	    			        		
			return 0;
		}
		/**
		 * The same n selects both the HRI font and the character font, with a 1 ms pause between
		 * them. Only the second command's write result is returned.
		 */
		private int runSelectCharacterFont() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}				
			PP_SelectFontForHRICharacters(SelectCharacterFont_n);
			try { Thread.sleep(1);} catch (Exception e) { }  
			int res = PP_SelectCharacterFont(SelectCharacterFont_n);
			if(res  == -1) {
	       	    return -1;	
	        }		    			        		
			return 0;
		}	
		/**
		 * Maps a case-sensitive name to a code table number and sends it. An unknown name returns
		 * -1 without sending anything. Example: "Latin2" sends 0x12, while "latin2" returns -1.
		 */
		private int runSelectCodePage() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}				
			String str_char = SelectCodePage_CodePagName;
			// Every non-matching name returns early, so after the chain res always holds the write
			// result.
			int res = -1;
			final String str_Standard = "Standard";
			final String str_Japanese = "Japanese";
			final String str_Multilingual_LatinI = "MultilingualLatinI";
			final String str_Portuguese = "Portuguese";
			final String str_CanadianFrench = "CanadianFrench";
			final String str_Nordic = "Nordic";
			final String str_Cyrillic1 = "Cyrillic1";
			final String str_Latin2 = "Latin2";
			final String str_Multilingual_LatinEuro = "MultilingualLatinEuro";
			final String str_Hebrew1 = "Hebrew1";
			final String str_Arabic = "Arabic";
			final String str_WindowsGreek = "WindowsGreek";
			final String str_WindowsTurkish = "WindowsTurkish";
			final String str_WindowsBaltic = "WindowsBaltic";
			final String str_WindowsArabic_Farsi = "WindowsArabicFarsi";
			final String str_WindowsCyrillic = "WindowsCyrillic";
			final String str_Greek = "Greek";
			final String str_ThaiPage14 = "ThaiPage14";
			final String str_Hebrew2 = "Hebrew2";
			final String str_ThaiPage11 = "ThaiPage11";
			final String str_Cyrillic2 = "Cyrillic2";
			final String str_Turkish = "Turkish";
			if(str_char.equals(str_Standard)) {
		    	res = PP_SelectCharacterCodeTable(0x00);
		    } else if (str_char.equals(str_Japanese)) {
		    	res = PP_SelectCharacterCodeTable(0x01);
		    } else if (str_char.equals(str_Multilingual_LatinI)) {
		    	res = PP_SelectCharacterCodeTable(0x02);
		    } else if (str_char.equals(str_Portuguese)) {
		    	res = PP_SelectCharacterCodeTable(0x03);
		    } else if (str_char.equals(str_CanadianFrench)) {
		    	res = PP_SelectCharacterCodeTable(0x04);
		    } else if (str_char.equals(str_Nordic)) {
		    	res = PP_SelectCharacterCodeTable(0x05);
		    } else if (str_char.equals(str_Cyrillic1)) {
		    	res = PP_SelectCharacterCodeTable(0x11);
		    } else if (str_char.equals(str_Latin2)) {
		    	res = PP_SelectCharacterCodeTable(0x12);		    
		    } else if (str_char.equals(str_Multilingual_LatinEuro)) {
		    	res = PP_SelectCharacterCodeTable(0x13);
		    } else if (str_char.equals(str_Hebrew1)) {
		    	res = PP_SelectCharacterCodeTable(0x15);
		    } else if (str_char.equals(str_Arabic)) {
		    	res = PP_SelectCharacterCodeTable(0x16);		    	
		    } else if (str_char.equals(str_WindowsGreek)) {
		    	res = PP_SelectCharacterCodeTable(0x18);		    
		    } else if (str_char.equals(str_WindowsTurkish)) {
		    	res = PP_SelectCharacterCodeTable(0x19);	    
		    } else if (str_char.equals(str_WindowsBaltic)) {
		    	res = PP_SelectCharacterCodeTable(0x1A);		    
		    } else if (str_char.equals(str_WindowsArabic_Farsi)) {
		    	res = PP_SelectCharacterCodeTable(0x1B);	    
		    } else if (str_char.equals(str_WindowsCyrillic)) {
		    	res = PP_SelectCharacterCodeTable(0x1C);		    
		    } else if (str_char.equals(str_Greek)) {
		    	res = PP_SelectCharacterCodeTable(0x1D);		    
		    } else if (str_char.equals(str_ThaiPage14)) {
		    	res = PP_SelectCharacterCodeTable(0x1F);		    
		    } else if (str_char.equals(str_Hebrew2)) {
		    	res = PP_SelectCharacterCodeTable(0x21);		    
		    } else if (str_char.equals(str_ThaiPage11)) {
		    	res = PP_SelectCharacterCodeTable(0x22);		       
		    } else if (str_char.equals(str_Cyrillic2)) {
		    	res = PP_SelectCharacterCodeTable(0x24);	    
		    } else if (str_char.equals(str_Turkish)) {
		    	res = PP_SelectCharacterCodeTable(0x25);		    
		    } else {
		    	return -1;
		    }
			if(res  == -1) {
	       	    return -1;	
	        }				
			return 0;
		}	
		
		/**
		 * Maps a case-sensitive name to a character set number and sends it; unknown names return
		 * -1 with nothing sent. "U.K." needs its periods ("UK" returns -1), and "Korea" sends
		 * 0x0D.
		 */
		private int runSelectInternationalCharacter() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}				
			String str_char = SelectInternationalCharacter_CharName;
			int res = -1;				
			final String str_USA = "U.S.A.";
			final String str_France = "France";
			final String str_Germany = "Germany";
			final String str_UK = "U.K.";
			final String str_DenmarkI = "DenmarkI";
			final String str_Sweden = "Sweden";
			final String str_Italy = "Italy";
			final String str_SpainI = "SpainI";
			final String str_Japan = "Japan";
			final String str_Norway = "Norway";
			final String str_DenmarkII = "DenmarkII";
			final String str_SpainII = "SpainII";
			final String str_LatinAmerica = "LatinAmerica";
			final String str_Korea = "Korea";
			final String str_ExYugoslavia = "ExYugoslavia";
			
			if(str_char.equals(str_USA)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x00);
		    } else if (str_char.equals(str_France)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x01);
		    } else if (str_char.equals(str_Germany)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x02);
		    } else if (str_char.equals(str_UK)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x03);
		    } else if (str_char.equals(str_DenmarkI)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x04);
		    } else if (str_char.equals(str_Sweden)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x05);
		    } else if (str_char.equals(str_Italy)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x06);
		    } else if (str_char.equals(str_SpainI)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x07);		    
		    } else if (str_char.equals(str_Japan)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x08);
		    } else if (str_char.equals(str_Norway)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x09);	    
		    } else if (str_char.equals(str_DenmarkII)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x0A);		    
		    } else if (str_char.equals(str_SpainII)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x0B);	    
		    } else if (str_char.equals(str_LatinAmerica)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x0C);		    
		    } else if (str_char.equals(str_Korea)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x0D);		    
		    } else if (str_char.equals(str_ExYugoslavia)) {
		    	res = PP_SelectAnInternationalCharacterSet(0x0F);		    	    		    	
		    } else {
		    	return -1;
		    }
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;
		}
		
		/**
		 * m and t go through unchanged as the pulse arguments; only the write result is checked.
		 */
		private int runOpenCashDrawer() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}				
			int res = PP_GeneratePulseInRealTime(OpenCashDrawer_m,OpenCashDrawer_t);
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;
		}
		  
		/**
		 * Validates the data for the symbology in PrintBarCode_mod before sending anything.
		 * Returns -2 for a disallowed byte, -3 for a bad length, -1 for a failed write and 0 on
		 * success. A mod outside 0x41–0x49 skips both checks and is sent as given.
		 */
		private int runPrintBarCode() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}
			// Encoded with the default charset; the checks and the length sent all use this one
			// byte array.
			byte[] str_char = PrintBarCode_barcodeData.getBytes();
			int mLength = str_char.length;
			int res_Data = 0;
			switch(PrintBarCode_mod)
        	{
	        	// These mods accept only ASCII digits 0–9; res_Data counts every other byte, so
	        	// "12A4" counts 1.
	        	case 0x41:
	            case 0x42:
	            case 0x43:
	            case 0x44:	            
	            case 0x46:
	            	for(int i = 0; i < mLength; i++)
	                {
	                	if(((str_char[i] >= 0x30) && (str_char[i] <= 0x39)))
	                	{
	                		res_Data += 0;
	                	}
	                	else
	                	{
	                		res_Data ++;
	                	}
	                }
	                break;
	            // 0x45, the mod PrintCode39 sets, accepts digits, upper-case A–Z, space and $ % +
	            // - . /; lower-case letters are counted as invalid.
	            case 0x45:
	            	for(int i = 0; i < mLength; i++)
	                {
	                	if(((str_char[i] >= 0x30) && (str_char[i] <= 0x39))||((str_char[i] >= 0x41) && (str_char[i] <= 0x5A))||
	                		(str_char[i] == 0x20)||(str_char[i] == 0x24)||(str_char[i] == 0x25)||(str_char[i] == 0x2B)||
	                		(str_char[i] == 0x2D)||(str_char[i] == 0x2E)||(str_char[i] == 0x2F))
	                	{
	                		res_Data += 0;
	                	}
	                	else
	                	{
	                		res_Data ++;
	                	}
	                }
	                break;
	            // 0x47 accepts digits, A–D and $ + - . /.
	            case 0x47:
	            	for(int i = 0; i < mLength; i++)
	                {
	                	if(((str_char[i] >= 0x30) && (str_char[i] <= 0x39))||((str_char[i] >= 0x41) && (str_char[i] <= 0x44))||
	                		(str_char[i] == 0x24)||(str_char[i] == 0x2B)||(str_char[i] == 0x2D)||(str_char[i] == 0x2E)||
		               		(str_char[i] == 0x2F)||(str_char[i] == 0x30))
	                	{
	                		res_Data += 0;
	                	}
	                	else
	                	{
	                		res_Data ++;
	                	}
	                }
	                break;
	            // 0x48 and 0x49 accept any byte from 0x00 to 0x7F. Java bytes are signed, so every
	            // byte of a non-ASCII character is negative and counted.
	            case 0x48:
	            case 0x49:
	            	for(int i = 0; i < mLength; i++)
	                {
	                	if((str_char[i] >= 0x00) && (str_char[i] <= 0x7F))
	                	{
	                		res_Data += 0;
	                	}
	                	else
	                	{
	                		res_Data ++;
	                	}
	                }
	                break;				
        	}
			// Any invalid byte aborts here with -2, before the length check or any write.
			if(res_Data > 0) {
	       		return -2;	
	        }			    			        
	        int res_Length = 0;
	        switch(PrintBarCode_mod)
        	{
	        	// Fixed length windows: 0x41 and 0x42 need 11–12 bytes, 0x43 12–13, and 0x44 7–8.
	        	// An 11-digit string passes for 0x41; a 10-digit one returns -3.
	        	case 0x41:
	            case 0x42:
	            	if(!((mLength >= 11) && (mLength <= 12)))
	            	{
	            		res_Length = 1;
		            }
		            break;
		        case 0x43:
		        	if(!((mLength >= 12) && (mLength <= 13)))
	            	{
	            		res_Length = 1;
		            }
		            break;
	            case 0x44:
	            	if(!((mLength >= 7) && (mLength <= 8)))
	            	{
	            		res_Length = 1;
		            }
		            break;
		        // Variable-length mods need 1–255 bytes, and 0x49 at least 2; 255 is also the most
		        // the one-byte length in PP_PrintBarCode can carry. An empty string fails here
		        // with -3.
		        case 0x45:
		        case 0x46:
		        case 0x47:
		        case 0x48:
		            if(!((mLength >= 1) && (mLength <= 255)))
	            	{
	            		res_Length = 1;
		            }
		            break;
		        case 0x49:
		        	if(!((mLength >= 2) && (mLength <= 255)))
	            	{
	            		res_Length = 1;
		            }
		            break;
        	}
	        if(res_Length > 0) {
	       		return -3;	
	        }			    			        		
			// Height, width, HRI position and justification are resent on every call. PrintCode39,
			// PrintCode93, PrintCodeITF and PrintCode128 never set PrintBarCode_alignment, so they
			// reuse whatever the last PrintBarCode call stored, or 0 if there was none.
			PP_SelectBarCodeHeight(PrintBarCode_height);
			PP_SetBarCodeWidth(PrintBarCode_width);			
			PP_SelectPrintingPositionForHRICharacters(PrintBarCode_option);			
			PP_SelectJustification(PrintBarCode_alignment);			
			int res = PP_PrintBarCode(PrintBarCode_mod,mLength, str_char);			
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;
		}
		/**
		 * Stores the data, sends error level, model and module size, then the version when it is
		 * in range, and finally the print command. Only the print command's write result is
		 * returned.
		 */
		private int runPrintQrCode() {		
	    	if (CheckPpName != 1) {
	    	      return -1;
	    	}			    	
			// The length field counts the data plus 3: a 20-byte string gives d_len 23, pL 23, pH
			// 0; a 300-byte one gives 303, pL 47, pH 1.
			int d_len = PrintQrCode_dArray.getBytes().length + 3;	
			int pL = d_len % 256;
		    int pH = d_len / 256;
		    byte[] dArray = PrintQrCode_dArray.getBytes();
		    PP_ReceivesAndStoresDataForQRCode(pL,pH,dArray);
			
			PP_SetsErrorCorrectionLevelForQRCode(PrintQrCode_n);
			PP_SpecifiesTheModelForQRCode(PrintQrCode_mod);
			PP_SetsTheModuleSizeForQRCode(PrintQrCode_size);

			// Adds 48 to the field itself. Input 0–22 becomes 48–70 and is sent; anything else
			// skips the version command. Example: 5 becomes 53 and is sent, while 30 becomes 78
			// and is skipped.
			PrintQrCode_version += 48;
			if((PrintQrCode_version >= 48)&&(PrintQrCode_version <= 70))
			{
				PP_SetsVersionForQRCode(PrintQrCode_version);
		    }				
			      
			int res = PP_PrintsSymbolDataForQRCode();			
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;		 		
		}

		/**
		 * Same order as the QR path: store the data, send columns, rows, module width, module
		 * height, error level (m fixed at 0x30) and options (0), then print. Only the print
		 * command's result is returned.
		 */
		private int runPrintPDF417Code() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}			    	
			// Same length arithmetic as the QR store: data length plus 3, split into low and high
			// byte.
			int d_len = PrintPDF417Code_dArray.getBytes().length + 3;		    
			int pL = d_len % 256;
		    int pH = d_len / 256;
		    byte[] dArray = PrintPDF417Code_dArray.getBytes();
			PP_StoresReceivedDataInTheSymbolStorageAreaForPDF417(pL,pH,dArray);
			
			PP_SetsTheNumberOfColumnsForPDF417(PrintPDF417Code_Columns);
			PP_SetsTheNumberOfRowsForPDF417(PrintPDF417Code_Rows);
			PP_SetsTheModuleWidthForPDF417(PrintPDF417Code_Width);
			PP_SetsTheModuleHeightForPDF417(PrintPDF417Code_Height);
			PP_SetsTheErrorCorrectionLevelForPDF417(0x30,PrintPDF417Code_CorrectionLevel);
			PP_SpecifiesTheOptionsForPDF417(0);
			int res = PP_PrintsSymbolDataInTheSymbolStorageAreaForPDF417();
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;
		}
		
		/**
		 * Only PP_Type 1 models get a cut. For any other type it returns 0 without sending
		 * anything and without looking at cuttype.
		 */
		private int runPreformCut() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			if(PP_Type == 1)
			{
				switch(PreformCut_cuttype)
		    	{
			        case 0:
			        	 int res1 = PP_SelectCutModeAndCutPaper(0x00,0x00);
				        if(res1  == -1) {
				       	    return -1;	
				        }
			            break;
			        case 1:
			        	int res2 = PP_SelectCutModeAndCutPaper(0x42,0xff);
		        		if(res2  == -1) {
		       	    		return -1;	
		        		}	
			            break;
			        default:
			            return -1;			            
		    	}	
		    }			    			        		
			return 0;
		}	
		/**
		 * Resends every text attribute before the text, so each call fully sets underline,
		 * reverse, emphasis, upside-down, size, margin and justification regardless of earlier
		 * calls. Only the value 1 switches a mode on; any other value sends 0. Only the text
		 * write's result is returned.
		 */
		private int runPrintText() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			if(PrintText_underline == 1) {
				PP_TurnUnderlineModeOnOff(1);	
		    } else {
		    	PP_TurnUnderlineModeOnOff(0);
		    } 
		        	
			if(PrintText_invertColor == 1) {
				PP_TurnWhiteBlackReversePrintingModeOnOff(1);	
		    } else {
		    	PP_TurnWhiteBlackReversePrintingModeOnOff(0);
		    } 
		         	
	        if(PrintText_emphasized == 1) {
	        	PP_TurnEmphasizedModeOnOff(1);	
		    } else {
		    	PP_TurnEmphasizedModeOnOff(0);
		    }         		
	    		    	
	    	if(PrintText_upsideDown == 1) {
			    PP_TurnUpsideDownPrintingModeOnOff(1);	
			} else {
		        PP_TurnUpsideDownPrintingModeOnOff(0);
		    }	        		
			// Width goes in the high nibble and height in the low one. Width 1, height 1 gives
			// 0x11; width 7, height 7 gives 0x77, the largest accepted. Width 8 or more gives at
			// least 0x80 and falls back to 0.
			int CharSize = PrintText_widthExpansion * 16 + PrintText_heightExpansion;
			if(CharSize > 0x77) {
			    CharSize = 0;			
			}
			PP_SelectCharacterSize(CharSize);			
	    	// A margin of 300 splits into nL 44 and nH 1.
	    	int nL = PrintText_leftMargin%256;
 	    	int nH = PrintText_leftMargin/256;	
			PP_SetLeftMargin(nL,nH);			
			PP_SelectJustification(PrintText_alignment);			
			int res = PP_PrintText(PrintText_textData);			
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;
		}

		/**
		 * Same attribute sequence as runPrintText, but the text is the caller's pre-encoded byte
		 * array, sent without re-encoding.
		 */
		private int runPrintTextKanji() {
	       if (CheckPpName != 1) {
	    	      return -1;
	    	}				
			if(PrintText_underline == 1) {
				PP_TurnUnderlineModeOnOff(1);	
		    } else {
		    	PP_TurnUnderlineModeOnOff(0);
		    }
		        	
			if(PrintText_invertColor == 1) {
				PP_TurnWhiteBlackReversePrintingModeOnOff(1);	
		    } else {
		    	PP_TurnWhiteBlackReversePrintingModeOnOff(0);
		    } 
		       	
	        if(PrintText_emphasized == 1) {
	        	PP_TurnEmphasizedModeOnOff(1);	
		    } else {
		    	PP_TurnEmphasizedModeOnOff(0);
		    }         		
	    		    	
	    	if(PrintText_upsideDown == 1) {
			    PP_TurnUpsideDownPrintingModeOnOff(1);	
			} else {
		        PP_TurnUpsideDownPrintingModeOnOff(0);
		    }	        		
			int CharSize = PrintText_widthExpansion * 16 + PrintText_heightExpansion;
			if(CharSize > 0x77) {
			    CharSize = 0;			
			}
			PP_SelectCharacterSize(CharSize);			
	    	int nL = PrintText_leftMargin%256;
 	    	int nH = PrintText_leftMargin/256;	
			
			PP_SetLeftMargin(nL,nH);			
			PP_SelectJustification(PrintText_alignment);			
			int res = PP_PrintTextKanji(PrintTextKanji_textData);			
			if(res  == -1) {
	       	    return -1;	
	        }			    			        		
			return 0;			
		}
				
		/**
		 * Loads a monochrome image file and prints it as raster bands. Width comes from the BMP
		 * header at offset 18, height from offset 22, and pixel rows from offset 62, which fits a
		 * 1-bit BMP with a two-entry palette. Returns -1 if the file cannot be opened or read; the
		 * results of the print writes are not checked.
		 */
		private int runPrintBitmapImage() {
	     if (CheckPpName != 1) {
	    	      return -1;
	    	}	
	    	 
	    	       																						
			String ImgUrl = PrintBitmapImage_ImgUrl;	    	
			// Holds the whole file at one byte per entry, plus the -1 that ends the read loop, so
			// the file must fit in 320000 entries.
			short[] bufArray = new short[320000];		
									
			try {								
				File file = new File(ImgUrl);										
				FileInputStream inputStream = new FileInputStream(file);	
				int count = 0;
				int i = 0;											
				while ( i != -1 ){													
				    i = inputStream.read();
					bufArray[count++] = (short)i;							
				}									
				inputStream.close();									
			}catch(Exception e){return -1;}							
					
			int W = bufArray[18] + bufArray[19] * 256 + bufArray[20] * 256 * 256 + bufArray[21] * 256 * 256;							
			int H = bufArray[22] + bufArray[23] * 256 + bufArray[24] * 256 * 256 + bufArray[25] * 256 * 256 * 256;							
			int invertColor = 0;		
			// A nonzero first palette byte at offset 54 makes every pixel byte below be inverted.
			if((bufArray[54] != 0x00))	
			{
				invertColor = 1;
		    }	
		    // Rounds the width up to a multiple of 32 pixels, so mW equals the file's
		    // 4-byte-aligned row length. Example: 100 pixels gives AddW 28, W 128 and mW 16 bytes;
		    // Add = (28+7)/8 = 4, so the last 4 bytes of each row become 0xff.
		    int AddW = W % 32;
		    if(AddW > 0) {		
				AddW = 32 - AddW;
		    }		
			W += AddW;										
			int mW = W / 8;
			int mH = H;
			int Index = 0;
			int Add = 0;
			if(AddW > 0) {
				Add = (AddW + 7) / 8;
			}
			short[] d_Array = new short[mW * mH];		
			for(int i = 0; i < (mW * mH); i++)								
			{		
				// Padding bytes at the end of each row are set to 0xff instead of being taken from
				// the file.
				if((i % mW) >=(mW - Add)) 									
				{	
					d_Array[Index++] = 0xff;
				}
				else
				{										
					d_Array[Index++] = (short)(bufArray[62+i] & 0xff);	
		        }	
		        if(invertColor == 1)
				{										
					d_Array[Index-1] = (short)(~d_Array[Index-1] & 0xff);				
				}						
			}
			// Reverses the row order, because the file stores the bottom row first, and inverts
			// every byte while copying.
			short[] md_Array = new short[mW * mH];
			for(int y = 0; y < mH; y++)
			{
				for(int x = 0; x < mW; x++)
				{
					md_Array[y * mW + x] = (short)(~d_Array[(mH - 1 - y) * mW +x] & 0xff);
				}
			}
		    // Band width in bytes, split into low and high byte for the raster header.
		    int xL = mW % 256;
		    int xH = mW / 256;
		    // Bands of 2 rows: each band takes the next mW*2 bytes of md_Array in order.
		    int yL = 2;
		    int yH = 0;		
		    int data_index = 0;
		    byte[] data_buf = new byte[mW * yL];			   
            int delay;
		    // An odd height drops the last row so every band is full; a 65-row image prints 64
		    // rows in 32 bands.
		    if(mH % 2 == 1)			   		
			{
				mH--;
			}
			for(int y = 0; y < mH; y += yL)
			{
				for(int x = 0; x < (mW * yL); x++)
				{
					data_buf[x] = (byte)md_Array[data_index++];
				}					
				PP_PrintRasterBitImage(PrintBitmapImage_m, xL, xH, yL, yH, data_buf);
				// Pauses about mW/20 ms per band: 3 ms for 72-byte rows, and none for rows under
				// 20 bytes.
				for(delay = 0; delay < mW / 20; delay++)
                {
                	try { Thread.sleep(1);} catch (Exception e) { }
                }				
			}		 	        		
			return 0;		 		
		}
		/**
		 * Decodes one image file the same way as runPrintBitmapImage up to the row flip, then
		 * repacks it into vertical bytes. The result goes out with a 7-byte header and the data in
		 * 50-byte chunks. Returns -1 if the file cannot be read, otherwise 0; write results are
		 * ignored.
		 */
		private int runDefineNVBitImage() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}	
			
			String ImgUrl = DefineNVBitImage_ImgUrl;	    	
			short[] bufArray = new short[320000];		
									
			try {								
				File file = new File(ImgUrl);										
				FileInputStream inputStream = new FileInputStream(file);	
				int count = 0;
				int i = 0;											
				while ( i != -1 ){													
				    i = inputStream.read();
					bufArray[count++] = (short)i;							
				}									
				inputStream.close();									
			}catch(Exception e){return -1;}							
					
			// Same header offsets, inversion rule and 32-pixel width padding as
			// runPrintBitmapImage.
			int Width = bufArray[18] + bufArray[19] * 256 + bufArray[20] * 256 * 256 + bufArray[21] * 256 * 256;							
			int Height = bufArray[22] + bufArray[23] * 256 + bufArray[24] * 256 * 256 + bufArray[25] * 256 * 256 * 256;							
			int invertColor = 0;		
			if((bufArray[54] != 0x00))	
			{
				invertColor = 1;
		    }	
		    int AddW = Width % 32;
		    if(AddW > 0) {		
				AddW = 32 - AddW;
		    }		
			Width += AddW;										
			int a_W = Width / 8;
			int a_H = Height;
			int Index = 0;
			int Add = 0;
			if(AddW > 0) {
				Add = (AddW + 7) / 8;
			}
			short[] d_Array = new short[a_W * a_H];		
			for(int i = 0; i < (a_W * a_H); i++)								
			{		
				if((i % a_W) >=(a_W - Add)) 									
				{	
					d_Array[Index++] = 0xff;
				}
				else
				{										
					d_Array[Index++] = (short)(bufArray[62+i] & 0xff);	
		        }	
		        if(invertColor == 1)
				{										
					d_Array[Index-1] = (short)(~d_Array[Index-1] & 0xff);				
				}						
			}
			// Reverses the row order without inverting, unlike runPrintBitmapImage.
			short[] ud_Array = new short[a_W * a_H];
			for(int y = 0; y < a_H; y++)
			{
				for(int x = 0; x < a_W; x++)
				{
					ud_Array[y * a_W + x] = d_Array[(a_H - 1 - y) * a_W + x];
				}
			}
			// Expands each byte into 8 entries of 255 or 0, most significant bit first, giving one
			// entry per pixel in row order.
			short[] tmp_Array = new short[Height*Width];
			for(int a = 0; a < (a_W * a_H); a++)
			{
				if((ud_Array[a] & 0x80) == 128)
			    {
			    	tmp_Array[a*8+0] = 255;
			    } else {
			    	tmp_Array[a*8+0] = 0;
			    } 	
				if((ud_Array[a] & 0x40) == 64)
			    {
			    	tmp_Array[a*8+1] = 255;
			    } else {
			    	tmp_Array[a*8+1] = 0;
			    } 
				if((ud_Array[a] & 0x20) == 32)
			    {
			    	tmp_Array[a*8+2] = 255;
			    } else {
			    	tmp_Array[a*8+2] = 0;
			    } 	
				if((ud_Array[a] & 0x10) == 16)
			    {
			    	tmp_Array[a*8+3] = 255;
			    } else {
			    	tmp_Array[a*8+3] = 0;
			    } 
				if((ud_Array[a] & 0x08) == 8)
			    {
			    	tmp_Array[a*8+4] = 255;
			    } else {
			    	tmp_Array[a*8+4] = 0;
			    } 	
				if((ud_Array[a] & 0x04) == 4)
			    {
			    	tmp_Array[a*8+5] = 255;
			    } else {
			    	tmp_Array[a*8+5] = 0;
			    } 
				if((ud_Array[a] & 0x02) == 2)
			    {
			    	tmp_Array[a*8+6] = 255;
			    } else {
			    	tmp_Array[a*8+6] = 0;
			    } 	
				if((ud_Array[a] & 0x01) == 1)
			    {
			    	tmp_Array[a*8+7] = 255;
			    } else {
			    	tmp_Array[a*8+7] = 0;
			    }
			}
			// Same pixels as a [row][column] grid, Height rows of the padded Width.
			short[][] xy_Array = new short[Height][Width];		
			int i = 0;
			for(int y = 0; y < Height; y++)
			{
				for(int x = 0; x < Width; x++)
				{
					xy_Array[y][x] = tmp_Array[i++];
				}
			}								
			// Rounds height and width down to multiples of 8; after padding, the width is already
			// one.
			int	H = Height/8;
			H = 8 * H;									
			int W = Width / 8;
			W = 8 * W;
			short[] res_Array = new short[H*W];
			// Lays the pixels out column by column, H entries per column, with each group of 8
			// rows reversed: row y*8+0 lands at offset +7 and row y*8+7 at +0.
			for(int y = 0; y < H/8; y++)
			{
				for(int x = 0; x < W; x++)
				{				
					res_Array[y*8+7+H*x] = xy_Array[y*8+0][x];
					res_Array[y*8+6+H*x] = xy_Array[y*8+1][x];
					res_Array[y*8+5+H*x] = xy_Array[y*8+2][x];
					res_Array[y*8+4+H*x] = xy_Array[y*8+3][x];
					res_Array[y*8+3+H*x] = xy_Array[y*8+4][x];
					res_Array[y*8+2+H*x] = xy_Array[y*8+5][x];
					res_Array[y*8+1+H*x] = xy_Array[y*8+6][x];
					res_Array[y*8+0+H*x] = xy_Array[y*8+7][x];
				}
			}									
			int mW = W;
			int mH = H/8;								
		    int tmpSize2 = 	mW * mH;		
			short[] md_Array = new short[tmpSize2];
			// Packs each run of 8 entries into a byte with entry +7 as bit 7. Combined with the
			// reversal above, the top row of each 8-row group becomes the most significant bit.
			// Bytes run down one column before moving to the next, and the final ~ inverts each
			// packed byte.
			for(int byteIdx = 0; byteIdx < tmpSize2; byteIdx++)
			{
				md_Array[byteIdx] = 0;
				if(res_Array[byteIdx*8+7] > 128) {
					md_Array[byteIdx]+= 128;	
			    }		
			    if(res_Array[byteIdx*8+6] > 128) {
					md_Array[byteIdx]+= 64;		
				}
				if(res_Array[byteIdx*8+5] > 128) {
					md_Array[byteIdx]+= 32;		
				}
				if(res_Array[byteIdx*8+4] > 128) {
					md_Array[byteIdx]+= 16;		
				}
				if(res_Array[byteIdx*8+3] > 128) {
					md_Array[byteIdx]+= 8;		
				}
				if(res_Array[byteIdx*8+2] > 128) {
					md_Array[byteIdx]+= 4;		
				}
				if(res_Array[byteIdx*8+1] > 128) {
					md_Array[byteIdx]+= 2;		
				}
				if(res_Array[byteIdx*8+0] > 128) {
					md_Array[byteIdx]++;		
				}
				md_Array[byteIdx] = (short)(~md_Array[byteIdx] & 0xff);
			}									
			// Header sizes: x counts width in units of 8 pixels (mW/8), and y counts bytes per
			// column (mH = H/8). Example: a 100×64 image gives W 128 and mH 8, so xL 16, xH 0, yL
			// 8, yH 0, with 1024 data bytes.
			int xL = (mW/8) % 256;
			int xH = (mW/8) / 256;									
			int yL = mH % 256;
			int yH = mH / 256;																
			// The third byte, 0x01, is the image count; runDefineNVBitImageTwo sends 0x02 in this
			// position.
			byte[] tmp_char = {0x1c, 0x71, 0x01, (byte)xL, (byte)xH, (byte)yL, (byte)yH};
			Write(tmp_char,7);									
			int data_total = mW * mH;
			int data_index = 0;
			int data_send = 0;								
			// Sends the data in chunks of up to 50 bytes with 1 ms pauses around each; 1024 bytes
			// make 20 full chunks and a final one of 24.
			byte[] data_buf = new byte[50];
			while(data_index < data_total)
			{						
				for(data_send = 0; data_send < 50; data_send++)
                {
                	if(data_index < data_total)
                	{
                		data_buf[data_send] = (byte)md_Array[data_index++];
                	}
                	else
                	{
                		break;
                	}
                }
	            try { Thread.sleep(1);} catch (Exception e) { }	
	            Write(data_buf,data_send);
	            try { Thread.sleep(1);} catch (Exception e) { }
			}
			return 0;
		}
		/**
		 * Defines two images in one command. The three-byte prefix with count 2 is sent once
		 * before the first image; then each image adds its own four size bytes and data, converted
		 * exactly as in runDefineNVBitImage. The two files are read into the same bufArray in
		 * turn. If either cannot be read the method returns -1, and by the time the second file is
		 * read the first image has already been sent.
		 */
		private int runDefineNVBitImageTwo() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}							    
			String ImgUrl1 = DefineNVBitImageTwo_ImgUrl1;	    	
			String ImgUrl2 = DefineNVBitImageTwo_ImgUrl2;
			short[] bufArray = new short[320000];																											
			// ImgNum 1 uses ImgUrl1 and 2 uses ImgUrl2.
			for(int ImgNum = 1; ImgNum <= 2; ImgNum++)							
			{							
				try {								
					File file;
					if(ImgNum == 1) {
						file = new File(ImgUrl1);
					}
					else if(ImgNum == 2) {
						file = new File(ImgUrl2);
					}
					else {
						file = new File(ImgUrl1);	
					}					
					FileInputStream inputStream = new FileInputStream(file);	
					int count = 0;
					int i = 0;											
					while ( i != -1 ){													
					    i = inputStream.read();
						bufArray[count++] = (short)i;							
					}									
					inputStream.close();									
				}catch(Exception e){return -1;}							
						
				int Width = bufArray[18] + bufArray[19] * 256 + bufArray[20] * 256 * 256 + bufArray[21] * 256 * 256;							
				int Height = bufArray[22] + bufArray[23] * 256 + bufArray[24] * 256 * 256 + bufArray[25] * 256 * 256 * 256;							
				int invertColor = 0;		
				if((bufArray[54] != 0x00))	
				{
					invertColor = 1;
		        }	
				int AddW = Width % 32;
		        if(AddW > 0) {		
				AddW = 32 - AddW;
		        }		
				Width += AddW;										
				int a_W = Width / 8;
				int a_H = Height;
				int Index = 0;
				int Add = 0;
				if(AddW > 0) {
					Add = (AddW + 7) / 8;
				}
				short[] d_Array = new short[a_W * a_H];		
				for(int i = 0; i < (a_W * a_H); i++)								
				{		
					if((i % a_W) >=(a_W - Add)) 									
					{	
						d_Array[Index++] = 0xff;
					}
					else
					{										
						d_Array[Index++] = (short)(bufArray[62+i] & 0xff);	
		        	}	
		        	if(invertColor == 1)
					{										
						d_Array[Index-1] = (short)(~d_Array[Index-1] & 0xff);				
					}						
				}				
				short[] ud_Array = new short[a_W * a_H];
				for(int y = 0; y < a_H; y++)
				{
					for(int x = 0; x < a_W; x++)
					{
						ud_Array[y * a_W + x] = d_Array[(a_H - 1 - y) * a_W + x];
					}
				}				
				short[] tmp_Array = new short[Height*Width];
				for(int a = 0; a < (a_W * a_H); a++)
				{
					if((ud_Array[a] & 0x80) == 128)
			    	{
			    		tmp_Array[a*8+0] = 255;
			    	} else {
			    		tmp_Array[a*8+0] = 0;
			    	} 	
					if((ud_Array[a] & 0x40) == 64)
			    	{
			    		tmp_Array[a*8+1] = 255;
			    	} else {
			    		tmp_Array[a*8+1] = 0;
			    	} 
					if((ud_Array[a] & 0x20) == 32)
			    	{
			    		tmp_Array[a*8+2] = 255;
			    	} else {
			    		tmp_Array[a*8+2] = 0;
			    	} 	
					if((ud_Array[a] & 0x10) == 16)
			    	{
			    		tmp_Array[a*8+3] = 255;
			    	} else {
			    		tmp_Array[a*8+3] = 0;
			    	}
			    	if((ud_Array[a] & 0x08) == 8)
			    	{
			    		tmp_Array[a*8+4] = 255;
			    	} else {
			    		tmp_Array[a*8+4] = 0;
			    	}
			    	if((ud_Array[a] & 0x04) == 4)
			    	{
			    		tmp_Array[a*8+5] = 255;
			    	} else {
			    		tmp_Array[a*8+5] = 0;
			    	}
			    	if((ud_Array[a] & 0x02) == 2)
			    	{
			    		tmp_Array[a*8+6] = 255;
			    	} else {
			    		tmp_Array[a*8+6] = 0;
			    	}
			    	if((ud_Array[a] & 0x01) == 1)
			    	{
			    		tmp_Array[a*8+7] = 255;
			    	} else {
			    		tmp_Array[a*8+7] = 0;
			    	}
				}				
				short[][] xy_Array = new short[Height][Width];		
				int i = 0;
				for(int y = 0; y < Height; y++)
				{
					for(int x = 0; x < Width; x++)
					{
						xy_Array[y][x] = tmp_Array[i++];
					}
				}												
				int	H = Height/8;
				H = 8 * H;									
				int W = Width / 8;
				W = 8 * W;
				short[] res_Array = new short[H*W];
				for(int y = 0; y < H/8; y++)
				{
					for(int x = 0; x < W; x++)
					{				
						res_Array[y*8+7+H*x] = xy_Array[y*8+0][x];
						res_Array[y*8+6+H*x] = xy_Array[y*8+1][x];
						res_Array[y*8+5+H*x] = xy_Array[y*8+2][x];
						res_Array[y*8+4+H*x] = xy_Array[y*8+3][x];
						res_Array[y*8+3+H*x] = xy_Array[y*8+4][x];
						res_Array[y*8+2+H*x] = xy_Array[y*8+5][x];
						res_Array[y*8+1+H*x] = xy_Array[y*8+6][x];
						res_Array[y*8+0+H*x] = xy_Array[y*8+7][x];
					}
				}											
				int mW = W;
				int mH = H/8;								
				int tmpSize2 = 	mW * mH;		
				short[] md_Array = new short[tmpSize2];
				for(int byteIdx = 0; byteIdx < tmpSize2; byteIdx++)
				{
					md_Array[byteIdx] = 0;
					if(res_Array[byteIdx*8+7] > 128) {
						md_Array[byteIdx]+= 128;		
				    }			
					if(res_Array[byteIdx*8+6] > 128) {
						md_Array[byteIdx]+= 64;		
				    }
				    if(res_Array[byteIdx*8+5] > 128) {
						md_Array[byteIdx]+= 32;		
				    }
				    if(res_Array[byteIdx*8+4] > 128) {
						md_Array[byteIdx]+= 16;		
				    }
				    if(res_Array[byteIdx*8+3] > 128) {
						md_Array[byteIdx]+= 8;		
				    }
				    if(res_Array[byteIdx*8+2] > 128) {
						md_Array[byteIdx]+= 4;		
				    }
				    if(res_Array[byteIdx*8+1] > 128) {
						md_Array[byteIdx]+= 2;		
				    }
				    if(res_Array[byteIdx*8+0] > 128) {
						md_Array[byteIdx]++;		
				    }
				    md_Array[byteIdx] = (short)(~md_Array[byteIdx] & 0xff);
				}				    				    				    								
				int xL = (mW/8) % 256;
				int xH = (mW/8) / 256;									
				int yL = mH % 256;
				int yH = mH / 256;
				// The prefix goes out only once, so the printer receives one count byte followed
				// by two size-and-data blocks.
				if(ImgNum == 1)	{
					byte[] tmp_char = {0x1c, 0x71, 0x02};
					Write(tmp_char,3);
				}
				byte[] tmp_char = {(byte)xL, (byte)xH, (byte)yL, (byte)yH};
				Write(tmp_char,4);
				int data_total = mW * mH;
				int data_index = 0;
				int data_send = 0;								
				byte[] data_buf = new byte[50];
				while(data_index < data_total)
				{						
					for(data_send = 0; data_send < 50; data_send++)
                	{
                		if(data_index < data_total)
                		{
                			data_buf[data_send] = (byte)md_Array[data_index++];
                		}
               			else
                		{
                			break;
                		}
                	}
	            	try { Thread.sleep(1);} catch (Exception e) { }	
	            	Write(data_buf,data_send);
	            	try { Thread.sleep(1);} catch (Exception e) { }
				}
			}						  	        		
			return 0;		 		
		}
		/**
		 * n and m are sent unchanged as the last two bytes of a four-byte command; only this
		 * write's result is returned.
		 */
		private int runPrintNVBitImage() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			byte[] tmp_char = {0x1c, 0x70, (byte)PrintNVBitImage_n,(byte)PrintNVBitImage_m};
			int res = Write(tmp_char,4);		        		
			if(res  == -1) {
	       	    return -1;	
	        }					
			return 0;		 		
		}
		/**
		 * 0 sends the standard-mode command and 1 the page-mode command; any other value returns
		 * -1 with nothing sent.
		 */
		private int runSelectPrintMode() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			int res = -1;
			switch(SelectPrintMode_mod)
			{
				case 0:
					res = PP_SelectStandardMode();
					break;					 
				case 1:
					res = PP_SelectPageMode();
					break;					
			    default:
		        	return -1;
			}			
			if(res == -1) {
	       	    return -1;	
	        }			
			return 0;		 		
		}
		private int runCancelPrintDataInPageMode() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			int res = PP_CancelPrintDataInPageMode();
			if(res == -1) {
	       	    return -1;	
	        }			
			return 0;		 		
		}
		private int runPrintDataInPageMode() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			int res = PP_PrintDataInPageMode();
			if(res == -1) {
	       	    return -1;	
	        }			
			return 0;		 		
		}
		private int runSelectPrintDirectionInPageMode() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}					
			int res = PP_SelectPrintDirectionInPageMode(SelectPrintDirectionInPageMode_n);
			if(res == -1) {
	       	    return -1;	
	        }			
			return 0;		 		
		}
		/**
		 * Each of X, Y, Width and Height is split into low and high bytes: Width 512 becomes 0 and
		 * 2, Height 800 becomes 32 and 3. Values above 65535 lose their upper bits in the byte
		 * casts.
		 */
		private int runSetPrintingAreaInPageMode() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}						
			int xL = SetPrintingAreaInPageMode_X % 256;
			int xH = SetPrintingAreaInPageMode_X / 256;
			int yL = SetPrintingAreaInPageMode_Y % 256;
			int yH = SetPrintingAreaInPageMode_Y / 256;
			int dxL = SetPrintingAreaInPageMode_Width % 256;
			int dxH = SetPrintingAreaInPageMode_Width / 256;
			int dyL = SetPrintingAreaInPageMode_Height % 256;
			int dyH = SetPrintingAreaInPageMode_Height / 256;				
			int res = PP_SetPrintingAreaInPageMode(xL, xH, yL, yH, dxL, dxH, dyL, dyH);			
			if(res == -1) {
	       	    return -1;	
	        }			
			return 0;		 		
		}
		/**
		 * Splits p into low and high bytes: p = 300 becomes nL 44 and nH 1.
		 */
		private int runSetPrintPositionInPageMode() {
			if (CheckPpName != 1) {
	    	      return -1;
	    	}					
		   	int nL = SetPrintPositionInPageMode_p % 256;
	    	int nH = SetPrintPositionInPageMode_p / 256;				
			int res = PP_SetRelativeVerticalPrintPositionInPageMode(nL, nH);			
			if(res == -1) {
	       	    return -1;	
	        }			
			return 0;		 		
		}
		 	
		/**
		 * Set to 1 once the model query has matched a known reply; while it is 0, every other run*
		 * method returns -1. A new LanIO from OpenPort starts at 0, and ClosePort sets it back to
		 * 0.
		 */
		private int CheckPpName = 0;
	    /**
	     * Chooses between the two layouts of the sample receipts and decides whether runPreformCut
	     * cuts. One model reply sets it to 0; every other matching reply sets it to 1.
	     */
	    private int PP_Type = 1;
	    
	    /**
	     * Returns 0 at once if a model was already recognised. Otherwise it sends a three-byte
	     * query, reads the reply, and compares the leading bytes with a fixed list of patterns;
	     * the first match wins. A match sets CheckPpName to 1 and sets PP_Type. A reply that
	     * matches none, including no reply at all (a zero buffer), returns -1.
	     */
	    private int runCheckPrinterModelName() {
	    	if (CheckPpName == 1){
	    		return 0;		    	
	    	}
			byte tmp_char[] = new byte[3];			
			tmp_char[0] = 0x1d;
			tmp_char[1] = 0x49;
			tmp_char[2] = 0x43;
			       
           if (Write(tmp_char,3) == -1) {
           	return -1;	
            }
			            
            // Read always returns a 256-byte array, so the indexed comparisons below stay within
            // bounds.
            byte[] buf = Read();
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x36)&&(buf[5] == 0x39)&&(buf[6] == 0x30)&&(buf[7] == 0x31))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }  
            try{
            	// The only pattern that sets PP_Type to 0.
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x48)&&(buf[2] == 0x53)&&(buf[3] == 0x32)&&(buf[4] == 0x5f)&&(buf[5] == 0x55)&&(buf[6] == 0x53)&&(buf[7] == 0x42))
            	{
            		CheckPpName = 1;
            		PP_Type = 0;
            		return 0;
            	}            	
            } catch (Exception e) { }  
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x48)&&(buf[2] == 0x53)&&(buf[3] == 0x33)&&(buf[4] == 0x5f)&&(buf[5] == 0x55)&&(buf[6] == 0x53)&&(buf[7] == 0x42))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x38)&&(buf[5] == 0x38)&&(buf[6] == 0x30)&&(buf[7] == 0x31))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	// This pattern checks only the first four bytes, so longer replies that share them
            	// also match here.
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x44)&&(buf[2] == 0x53)&&(buf[3] == 0x33))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }            
            try{
            	// Compares only buf[1] through buf[7], so any first byte is accepted.
            	if ((buf[1] == 0x48)&&(buf[2] == 0x53)&&(buf[3] == 0x32)&&(buf[4] == 0x41)&&(buf[5] == 0x5f)&&(buf[6] == 0x55)&&(buf[7] == 0x53))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }                                              	                                                                        	                      
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x37)&&(buf[5] == 0x36)&&(buf[6] == 0x30)&&(buf[7] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x44)&&(buf[2] == 0x53)&&(buf[3] == 0x32)&&(buf[4] == 0x32)&&(buf[5] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { } 
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x36)&&(buf[5] == 0x39)&&(buf[6] == 0x30)&&(buf[7] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x39)&&(buf[5] == 0x30)&&(buf[6] == 0x30)&&(buf[7] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x38)&&(buf[5] == 0x38)&&(buf[6] == 0x30)&&(buf[7] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x35)&&(buf[5] == 0x32)&&(buf[6] == 0x30)&&(buf[7] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x50)&&(buf[2] == 0x50)&&(buf[3] == 0x2d)&&(buf[4] == 0x38)&&(buf[5] == 0x39)&&(buf[6] == 0x30)&&(buf[7] == 0x30))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}            	
            } catch (Exception e) { }
            try{
            	if ((buf[0] == 0x5f)&&(buf[1] == 0x48)&&(buf[2] == 0x53)&&(buf[3] == 0x33)&&(buf[4] == 0x35)&&(buf[5] == 0x5f)&&(buf[6] == 0x55)&&(buf[7] == 0x53))
            	{
            		CheckPpName = 1;
            		PP_Type = 1;
            		return 0;
            	}       
            	// When the last pattern fails, -1 is returned here directly.
            	return -1;    
            } catch (Exception e) { }          	                                    	                                                        	                        	                                     	                                      	                                                    	                                                                                     	                                                       
            return -1;
	    }	 		
    }           		
	
	/**
	 * Starts a new thread on the shared LanIO for each call, polls every 1 ms until run replaces
	 * the 99 marker, then joins the thread, so the call is synchronous for the caller. Any
	 * exception while waiting is swallowed, and whatever is in myRes is returned.
	 */
	private int runFunction() { 	      	       
        Thread mThread = new Thread(myLanIO, "LanIO");  	        
    	// Set before start(), so the poll can never see the previous command's result.
    	myLanIO.myRes = 99;	    	    	
        mThread.start();  	        	    
    	try {	    		
    		while(myLanIO.myRes == 99)
    		{    				    				    			
    			Thread.sleep(1);
    		}    		
    		mThread.join();
    	} catch(Exception e)
    	{
    		
    	}       	    
        return myLanIO.myRes;    		
	}
	/**
	 * Strips a connection-type prefix, creates a new LanIO with the rest of the name as host and
	 * portSettings as TCP port, then runs the model query. "LAN" is followed by one separator
	 * character, so "LAN:host" becomes "host"; names with neither prefix are used unchanged.
	 */
	protected int PortDiscovery(String portName, int portSettings) {		
		if(portName.substring(0,3).equals("LAN")) {
			portName = portName.substring(4);
			
		}
		else if(portName.substring(0,4).equals("WIFI")) {
			// Drops "WIFI" and one separator, so "WIFI:host" becomes "host".
			portName = portName.substring(5);
		}		
		// Replacing myLanIO discards the previous instance, so CheckPpName starts at 0 and the
		// model query below really runs.
		myLanIO = new LanIO(portName,portSettings);		
		myLanIO.runFunction = myLanIO.CheckPrinterModelName;
		return runFunction();
	}
	/**
	 * Same steps as PortDiscovery. Returns 0 once a model is recognised and -1 otherwise; later
	 * commands fail with -1 until this has returned 0.
	 */
	protected int OpenPort(String portName, int portSettings) {
		if(portName.substring(0,3).equals("LAN")) {
			portName = portName.substring(4);
			
		}
		else if(portName.substring(0,4).equals("WIFI")) {
			portName = portName.substring(5);
		}		
		myLanIO = new LanIO(portName,portSettings);		
		myLanIO.runFunction = myLanIO.CheckPrinterModelName;		
		return runFunction();
	}
	/**
	 * Only clears the recognised-model flag, so later commands return -1 until OpenPort runs
	 * again. No socket is held between commands, so this method has none to close.
	 */
	protected int ClosePort(String portName) {
		myLanIO.CheckPpName = 0;
		return 0;
	}
	
	/**
	 * From here on, each command method ignores portName and portSettings, stores its arguments in
	 * myLanIO, and runs the matching code through runFunction(). The value returned is that run*
	 * method's result.
	 */
	protected int PrintPDF417Code(String portName, int portSettings, int Columns, int Rows, int Width, int Height,int CorrectionLevel,String dArray) {
		myLanIO.runFunction = myLanIO.PrintPDF417Code;
		myLanIO.PrintPDF417Code_Columns = Columns;
		myLanIO.PrintPDF417Code_Rows = Rows;
		myLanIO.PrintPDF417Code_Width = Width;
		myLanIO.PrintPDF417Code_Height = Height;
		myLanIO.PrintPDF417Code_CorrectionLevel = CorrectionLevel;
		myLanIO.PrintPDF417Code_dArray = dArray;
		return runFunction();
	}
	
	/**
	 * version is the caller's 0–22 value; runPrintQrCode applies the offset.
	 */
	protected int PrintQrCode(String portName, int portSettings,int n,int mod,int size,int version,String dArray) {		
		myLanIO.runFunction = myLanIO.PrintQrCode;
		myLanIO.PrintQrCode_n = n;
	    myLanIO.PrintQrCode_mod = mod;
	    myLanIO.PrintQrCode_size = size;
	    myLanIO.PrintQrCode_version = version;
	    myLanIO.PrintQrCode_dArray = dArray;
	    return runFunction();
	}
	/**
	 * m and t reach the printer unchanged as the pulse arguments.
	 */
	protected int OpenCashDrawer(String portName, int portSettings,int m,int t) {
		myLanIO.runFunction = myLanIO.OpenCashDrawer;
		myLanIO.OpenCashDrawer_m = m;
	    myLanIO.OpenCashDrawer_t = t;
	    return runFunction();
	}
	/**
	 * On success returns the printer's first reply byte, so any value other than -1 may be status
	 * data.
	 */
	protected int CheckStatus(String portName, int portSettings , int n) {  			
		myLanIO.runFunction = myLanIO.CheckStatus;	    
	    myLanIO.CheckStatus_n = n;
	    return runFunction();
	}	
	/**
	 * Fixes mod to 0x45 and leaves PrintBarCode_alignment at its previous value.
	 */
	protected int PrintCode39(String portName, int portSettings , String barcodeData, int option,int height,int width){
		myLanIO.runFunction = myLanIO.PrintBarCode;
		myLanIO.PrintBarCode_barcodeData = barcodeData;
		myLanIO.PrintBarCode_option = option;
		myLanIO.PrintBarCode_height = height;
		myLanIO.PrintBarCode_width = width;
		myLanIO.PrintBarCode_mod = 0x45;
		return runFunction();
	}
	/**
	 * Fixes mod to 0x48, which accepts any 7-bit byte and 1–255 bytes.
	 */
	protected int PrintCode93(String portName, int portSettings , String barcodeData, int option,int height,int width){
		myLanIO.runFunction = myLanIO.PrintBarCode;
		myLanIO.PrintBarCode_barcodeData = barcodeData;
		myLanIO.PrintBarCode_option = option;
		myLanIO.PrintBarCode_height = height;
		myLanIO.PrintBarCode_width = width;
		myLanIO.PrintBarCode_mod = 0x48;		
		return runFunction();
	}
	/**
	 * Fixes mod to 0x46, which accepts digits only and 1–255 bytes.
	 */
	protected int PrintCodeITF(String portName, int portSettings , String barcodeData, int option, int height, int width){
		myLanIO.runFunction = myLanIO.PrintBarCode;
		myLanIO.PrintBarCode_barcodeData = barcodeData;
		myLanIO.PrintBarCode_option = option;
		myLanIO.PrintBarCode_height = height;
		myLanIO.PrintBarCode_width = width;
		myLanIO.PrintBarCode_mod = 0x46;
		return runFunction();
	}
	
	/**
	 * Fixes mod to 0x49, which accepts any 7-bit byte and 2–255 bytes.
	 */
	protected int PrintCode128(String portName, int portSettings , String barcodeData, int option, int height, int width){
		myLanIO.runFunction = myLanIO.PrintBarCode;
		myLanIO.PrintBarCode_barcodeData = barcodeData;
		myLanIO.PrintBarCode_option = option;
		myLanIO.PrintBarCode_height = height;
		myLanIO.PrintBarCode_width = width;
		myLanIO.PrintBarCode_mod = 0x49;
		return runFunction();
	}
	/**
	 * cuttype 0 or 1; the cut is sent only when PP_Type is 1.
	 */
	protected int PreformCut(String portName, int portSettings , int cuttype){
		myLanIO.runFunction = myLanIO.PreformCut;
		myLanIO.PreformCut_cuttype = cuttype;
		return runFunction();
	}
	/**
	 * widthExpansion and heightExpansion combine as width*16 + height, with 0x77 the largest
	 * accepted. Each flag switches its mode on only when it is 1.
	 */
	protected int PrintText(String portName, int portSettings , int underline, int invertColor, int emphasized, int upsideDown, int heightExpansion, int widthExpansion, int leftMargin, int alignment, String textData){
		myLanIO.runFunction = myLanIO.PrintText;
		myLanIO.PrintText_underline = underline;
		myLanIO.PrintText_invertColor = invertColor;
		myLanIO.PrintText_emphasized = emphasized;
		myLanIO.PrintText_upsideDown = upsideDown;
		myLanIO.PrintText_heightExpansion = heightExpansion;
		myLanIO.PrintText_widthExpansion = widthExpansion;
		myLanIO.PrintText_leftMargin = leftMargin;
		myLanIO.PrintText_alignment = alignment;
		myLanIO.PrintText_textData = textData;
		return runFunction();
	}
	/**
	 * Shares the PrintText_ attribute fields with PrintText; textData must already be encoded for
	 * the printer.
	 */
	protected int PrintTextKanji(String portName, int portSettings , int underline, int invertColor, int emphasized, int upsideDown, int heightExpansion, int widthExpansion, int leftMargin, int alignment, byte[] textData){
		myLanIO.runFunction = myLanIO.PrintTextKanji;
		myLanIO.PrintText_underline = underline;
		myLanIO.PrintText_invertColor = invertColor;
		myLanIO.PrintText_emphasized = emphasized;
		myLanIO.PrintText_upsideDown = upsideDown;
		myLanIO.PrintText_heightExpansion = heightExpansion;
		myLanIO.PrintText_widthExpansion = widthExpansion;
		myLanIO.PrintText_leftMargin = leftMargin;
		myLanIO.PrintText_alignment = alignment;
		myLanIO.PrintTextKanji_textData = textData;
		return runFunction();
	}
	/**
	 * m is the raster mode byte sent with every band; ImgUrl is a file path opened with File.
	 */
	protected int PrintBitmapImage(String portName, int portSettings , int m,String ImgUrl){
		myLanIO.runFunction = myLanIO.PrintBitmapImage;
		myLanIO.PrintBitmapImage_m = m;
		myLanIO.PrintBitmapImage_ImgUrl = ImgUrl;
		return runFunction();
	}
	/**
	 * Fixed demo content; the result is decided by the cut or total-line write, as described in
	 * runPrintSampleReceipt.
	 */
	protected int PrintSampleReceipt(String portName, int portSettings) {
		myLanIO.runFunction = myLanIO.PrintSampleReceipt;
		return runFunction();
	}
	protected int PrintSampleReceiptCn(String portName, int portSettings) {
		myLanIO.runFunction = myLanIO.PrintSampleReceiptCn;
		return runFunction();
	}
	/**
	 * The one barcode method that sets alignment and lets the caller choose mod; runPrintBarCode
	 * returns -2 for a bad byte and -3 for a bad length.
	 */
	protected int PrintBarCode(String portName, int portSettings, String barcodeData, int option, int height, int width, int alignment, int mod) {
		myLanIO.runFunction = myLanIO.PrintBarCode;
		myLanIO.PrintBarCode_barcodeData = barcodeData;
		myLanIO.PrintBarCode_option = option;
		myLanIO.PrintBarCode_height = height;
		myLanIO.PrintBarCode_width = width;
		myLanIO.PrintBarCode_alignment = alignment;
		myLanIO.PrintBarCode_mod = mod;
		return runFunction();
	}
	/**
	 * ImgUrl is a file path; the image is converted and sent with an image count of 1.
	 */
	protected int DefineNVBitImage(String portName, int portSettings, String ImgUrl) {
		myLanIO.runFunction = myLanIO.DefineNVBitImage;
		myLanIO.DefineNVBitImage_ImgUrl = ImgUrl;
		return runFunction();
	}
	/**
	 * Both paths are read in order, and the prefix with count 2 is sent before the first image's
	 * data.
	 */
	protected int DefineNVBitImageTwo(String portName, int portSettings, String ImgUrl1, String ImgUrl2) {
		myLanIO.runFunction = myLanIO.DefineNVBitImageTwo;
	    myLanIO.DefineNVBitImageTwo_ImgUrl1 = ImgUrl1;
		myLanIO.DefineNVBitImageTwo_ImgUrl2 = ImgUrl2;
		return runFunction();
	}
	/**
	 * n and m are passed through unchanged.
	 */
	protected int PrintNVBitImage(String portName, int portSettings,int n,int m) {
		myLanIO.runFunction = myLanIO.PrintNVBitImage;
		myLanIO.PrintNVBitImage_n = n;
		myLanIO.PrintNVBitImage_m = m;
		return runFunction();
	}
	protected int SelectPrintMode(String portName, int portSettings,int mod) {
		myLanIO.runFunction = myLanIO.SelectPrintMode;
		myLanIO.SelectPrintMode_mod = mod;
	    return runFunction();
	}
	protected int CancelPrintDataInPageMode(String portName, int portSettings) {
		myLanIO.runFunction = myLanIO.CancelPrintDataInPageMode;		
		return runFunction();
	}
	protected int SelectPrintDirectionInPageMode(String portName, int portSettings,int n) {
		myLanIO.runFunction = myLanIO.SelectPrintDirectionInPageMode;
		myLanIO.SelectPrintDirectionInPageMode_n = n;
	    return runFunction();
	}
	/**
	 * Each value must fit in 16 bits, since it is sent as a low and high byte pair.
	 */
	protected int SetPrintingAreaInPageMode(String portName, int portSettings,int X,int Y,int Width,int Height) {
		myLanIO.runFunction = myLanIO.SetPrintingAreaInPageMode;
		myLanIO.SetPrintingAreaInPageMode_X = X;
	    myLanIO.SetPrintingAreaInPageMode_Y = Y;
	    myLanIO.SetPrintingAreaInPageMode_Width = Width;
	    myLanIO.SetPrintingAreaInPageMode_Height = Height;
	    return runFunction();
	}
	/**
	 * p is sent as a low and high byte pair.
	 */
	protected int SetPrintPositionInPageMode(String portName, int portSettings,int p) {
		myLanIO.runFunction = myLanIO.SetPrintPositionInPageMode;
		myLanIO.SetPrintPositionInPageMode_p = p;
	    return runFunction();
	}
	protected int PrintDataInPageMode(String portName, int portSettings) {
		myLanIO.runFunction = myLanIO.PrintDataInPageMode;				
		return runFunction();
	}
	/**
	 * Only the low byte of n is sent.
	 */
	protected int SetLineSpacing(String portName, int portSettings , int n) {  
		myLanIO.runFunction = myLanIO.SetLineSpacing;	    		
	    myLanIO.SetLineSpacing_n = n;
	    return runFunction();
	}
	/**
	 * n selects both the HRI font and the character font.
	 */
	protected int SelectCharacterFont(String portName, int portSettings,int n) {  
		myLanIO.runFunction = myLanIO.SelectCharacterFont;	    		
	    myLanIO.SelectCharacterFont_n = n;
	    return runFunction();
	}	
	/**
	 * CodePagName must match one of the names in runSelectCodePage exactly, including case.
	 */
	protected int SelectCodePage(String portName, int portSettings,String CodePagName) {  
		myLanIO.runFunction = myLanIO.SelectCodePage;	    		
	    myLanIO.SelectCodePage_CodePagName = CodePagName;	    
	    return runFunction();
	}
	/**
	 * CharName must match one of the names in runSelectInternationalCharacter exactly, including
	 * punctuation such as the periods in "U.S.A.".
	 */
	protected int SelectInternationalCharacter(String portName, int portSettings,String CharName) {  
		myLanIO.runFunction = myLanIO.SelectInternationalCharacter;	    		
	    myLanIO.SelectInternationalCharacter_CharName = CharName;	    
	    return runFunction();
	}	
	protected String Test (){		
		return "";
	}

}
