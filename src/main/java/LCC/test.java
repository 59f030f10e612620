/*
 * Fetches a web page over HTTP and prints it to standard output line by line, printing any
 * failure's stack trace and closing the reader in finally.
 */
package LCC;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class test {
	public static void main(String[] args)throws Exception {
		BufferedReader r=null;
		try {
		      URL url=new URL(  "http://www.baidu.com/"  );
		      URLConnection con=url.openConnection();
		      con.setDoOutput(true);
		      r= new BufferedReader(new InputStreamReader( url.openStream()));
		      String str;
		      // readLine returns null at end of stream, which ends the loop.
		      while((str=r.readLine())!=null)
		      {
		       System.out.println(str);
		      }
		} catch (Exception  e) {				
			e.printStackTrace();
		}finally {
			if(r!=null)
			{
				try {
					r.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	
	}
	
}
