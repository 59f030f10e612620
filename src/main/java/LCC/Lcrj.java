/*
 * Builds a Swing expense window whose six amount fields are saved per day under D:/LC/year/month.
 * Everything is set up in main: components get absolute bounds, and anonymous listeners share
 * those components as their only state. The year, month and day fields choose which files the file
 * buttons work on. Create makes the day's .txt and a companion file without extension, then
 * unlocks the inputs. Save writes the six values one per line to the .txt, records their sum as
 * the companion's length, and locks the inputs again. Previous, next and read load the lines back,
 * today's total sums the fields, and month total adds companion lengths over a day range.
 */
package LCC;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Lcrj {
	
	
	/**
	 * Builds the window and wires every listener, then returns; the listeners run later on the
	 * Swing event thread and work only through the components they capture.
	 */
	public static void main(String[] args)throws Exception
	{
		 JFrame frame=new JFrame("理财助手");
		 // With a null layout each component shows only where setBounds puts it, so a component
		 // that never gets bounds keeps zero size and is not seen.
		 frame.setLayout(null);
		 frame.setVisible(true);
		 frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		 frame.setSize(360,500);
		 frame.setLocationRelativeTo(null);
		 
		JLabel l1=new JLabel("买吃的钱数：");
		frame.getContentPane().add(l1);
		l1.setBounds(5,10,120,30);
		JTextField t1=new JTextField();
		frame.getContentPane().add( t1);
		t1.setBounds(100,15,200,20);
		
		JLabel cl=new JLabel("买衣服的钱数:");
		frame.getContentPane().add(cl);
		cl.setBounds(5,50, 120, 30);
		JTextField t2=new JTextField();
		frame.getContentPane().add(t2);
		t2.setBounds(100,55,200,20);
		
		JLabel xf=new JLabel("所支出的学费：");
		frame.getContentPane().add(xf);
		xf.setBounds(5,90, 120, 30);
		JTextField  t3=new JTextField();
		frame.getContentPane().add(t3);
		t3.setBounds(100,95,200,20);
		
		JLabel car=new JLabel("支出的汽车费用:");
		frame.getContentPane().add(car);
		car.setBounds(5,130, 120, 30);
		JTextField  t4=new JTextField();
		frame.getContentPane().add(t4);
		t4.setBounds(100,135,200,20);
		
		JLabel rc=new JLabel("日常用品的钱数:");
		frame.getContentPane().add(rc);
		rc.setBounds(5,170, 120, 30);
		JTextField  t5=new JTextField();
		frame.getContentPane().add( t5);
		t5.setBounds(100,175,200,20);
	
		
		JLabel qt=new JLabel("其他东西的钱数:");
		frame.getContentPane().add(qt);
		qt.setBounds(5,215, 120, 20);
		JTextField  t6=new JTextField();
		frame.getContentPane().add(t6);
		t6.setBounds(100,215,200,20);
		
		
		
		
		// one and two hold the first and last day of the range summed by the month-total button,
		// with the disabled zhi field shown between them.
		JTextField  one=new JTextField();
		frame.getContentPane().add(one);
		one.setBounds(220,380, 30, 20);
		
		JTextField  two=new JTextField();
		frame.getContentPane().add(two);
		two.setBounds(280,380,30,20);
		
		JTextField   zhi=new JTextField("至");
		frame.getContentPane().add(zhi);
		zhi.setBounds(250,380,30,20);
		zhi.setEnabled(false);
		
		
		Image icon=Toolkit.getDefaultToolkit().getImage("D:\\5.jpg");   //（改这里路径）
		frame.setIconImage(icon);
		
		// Math.random is in [0,1), so a is 0 to 6; for example 0.99 gives 6.93, cast down to 6, so
		// the background is D:/6.jpg.
		int a=(int)( 7 * Math.random());	
		String pa="D:/"+a+".jpg";   //（改里面的路径）
		ImageIcon bg=new ImageIcon(pa);  
		JLabel bgg=new JLabel(bg);
		
		
		
		
		// The inputs stay locked until the create button unlocks them, and a successful save locks
		// them again.
		t1.setEditable(false);
		t2.setEditable(false);
		t3.setEditable(false);
		t4.setEditable(false);
		t5.setEditable(false);
		t6.setEditable(false);
		
		
		JButton b1=new JButton("创建一个新账");
		frame.getContentPane().add(b1);
		b1.setBounds(10,250, 120, 30);
		
		JButton b2=new JButton("保存今天的账");
		frame.getContentPane().add(b2);
		b2.setBounds(180,250,120,30);
		
		
		// Added without bounds, so it stays invisible until the save handler sizes it and sets a
		// message.
		JTextField b22=new JTextField();
		frame.getContentPane().add(b22);
		
		JButton before=new JButton("上一记录");
		frame.getContentPane().add(before);
		before.setBounds(10,300, 120, 30);
		
		JButton next=new JButton("下一记录");
		frame.getContentPane().add(next);
		next.setBounds(180,300,120,30);
		
		JButton read=new JButton("读取文件");
		frame.getContentPane().add(read);
		read.setBounds(10,350,120, 30);
		
		
		JButton t=new JButton("今天总支出");
		frame.getContentPane().add(t);
		t.setBounds(10,430, 100,30);
		JTextField  tt=new JTextField("------------------------------");
		frame.getContentPane().add(tt);
		tt.setBounds(110,430,80, 30);
		
		JButton  mz=new JButton("此月总支出");
		frame.getContentPane().add( mz);
		mz.setBounds(200,430,100,30);
		JTextField mzz=new JTextField("------------------------------");
		frame.getContentPane().add(mzz);
		mzz.setBounds(300, 430,80,30);
		tt.setEditable(false);
		mzz.setEditable(false);
		
		
		
		// These three fields pick the day file D:/LC/year/month/day.txt used by create, save,
		// read, previous and next.
		JTextField  y=new JTextField("2014");
		frame.getContentPane().add(y);
		y.setBounds(10,400,50,20);
		JTextField  m=new JTextField("8");
		frame.getContentPane().add(m);
		m.setBounds(80,400,50,20);
		JTextField  d=new JTextField("11");
		frame.getContentPane().add(d);
		d.setBounds(150,400,50,20);
		
		
		Date dt=new Date();
		SimpleDateFormat formatter=new SimpleDateFormat("yyyy年MM月dd日");
		// Shows today's date read-only; the handlers build their paths from y, m and d, never from
		// this field.
		JTextField al=new JTextField();
		frame.getContentPane().add(al);
		al.setBounds(180,350,100, 20);
		al.setEditable(false);
		al.setText(formatter.format(dt));  
		// Added after every other component because, in a null layout, earlier-added components
		// paint on top, which keeps this label behind them.
		frame.getContentPane().add(bgg);
		bgg.setBounds(0,0, 400,500);
		
		
		File f=new File("D:/LC");
		Filter bl=new Filter("txt");
		
		
		
	   
//=========================================================================
//======================================================
	   //创建
		b1.addActionListener(new ActionListener(){
			// Uses the same date fields as save, so the pair made here is the pair save later
			// writes. createNewFile leaves an existing file untouched, so pressing create on a
			// saved day keeps its data.
			public void actionPerformed(ActionEvent evt){
				
				 String ye=y.getText();
				   String mo=m.getText();
				   String da=d.getText();
				   String hz="D:/LC/"+ye+"/"+mo+"/"+da;
				   String name="D:/LC/"+ye+"/"+mo+"/"+da+".txt";
				   File file=new File(name);
				   // hz has no extension; it is the companion file whose length save turns into
				   // the day's total.
				   File f=new File(hz);
				try {
					// createNewFile makes no directories, so the year and month folders must
					// already exist or an IOException is printed and the inputs are not unlocked.
					file.createNewFile();             //创建文件
					f.createNewFile();
					t1.setEditable(true);
					t2.setEditable(true);
					t3.setEditable(true);
					t4.setEditable(true);
					t5.setEditable(true);
					t6.setEditable(true);
				} catch (IOException e) {
					e.printStackTrace();
				}}});
		//=================================================================
    //保存
		b2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
			    // The raw text, not the parsed number, goes into the .txt, so a value typed as 007
			    // is saved as 007 while the total counts 7.
			    String a1=t1.getText();
				String c1=t2.getText();
				String d1=t3.getText();
				String e1=t4.getText();
				String f1=t5.getText();
			    String g1=t6.getText();
			    
			   
			    /////////////////////////////////////////////////////
			    BufferedWriter  wr=null;
				BufferedWriter w=null;
			     String ye=y.getText();
				   String mo=m.getText();
				   String da=d.getText();
				   String ars="D:/LC/"+ye+"/"+mo+"/"+da+".txt";     //用来保存
				   String ar="D:/LC/"+ye+"/"+mo+"/"+da;               //创建
			   
				BufferedReader br=null;
			try {
				 // Every field must hold an integer; empty or non-numeric text makes parseInt
				 // throw before either file is opened, so neither is overwritten.
				 int t11=Integer.parseInt(t1.getText());
				   int t12=Integer.parseInt(t2.getText());
				   int t13=Integer.parseInt(t3.getText());
				   int t14=Integer.parseInt(t4.getText());
				   int t15=Integer.parseInt(t5.getText());
				   int t16=Integer.parseInt(t6.getText());
				// FileWriter truncates an existing file, so saving the same day twice replaces its
				// values and total rather than adding to them.
				w = new BufferedWriter(new FileWriter(ars));
			 wr=new BufferedWriter(new FileWriter(ar));
				br=new BufferedReader( new FileReader(ar));
				// The line order t1 to t6 here is the order that read, previous and next rely on
				// when they fill the fields back.
				w.write(a1); w.newLine();// 每项写一行    换行操作
				w.write(c1);w.newLine(); 
				w.write(d1);w.newLine();
				w.write( e1);w.newLine();
				w.write(f1);w.newLine();
				w.write(g1);w.newLine();
				   // Example: 10, 20, 0, 0, 5 and 3 give z=38, so 38 '1' characters are written
				   // and the companion is 38 characters long; a zero or negative sum writes
				   // nothing.
				   int z=t11+t12+t13+t14+t15+t16;
				   int i=0;
				   // 总额按字符数记录，文件长度即当天总支出
				   while(i<z)
				   {      
					   wr.write("1");
					   i++;
				   }     
				   // Placed here so the lock and the message come only after all writes have succeeded.
           t1.setEditable(false);
           t2.setEditable(false);
           t3.setEditable(false);
           t4.setEditable(false);
           t5.setEditable(false);
           t6.setEditable(false);
				   b22.setBounds(180,280,120, 20);
					b22.setEnabled(false);
					b22.setText("保存成功~！");
				 
				
				 
			} catch (IOException | NumberFormatException e) {
				e.printStackTrace();
				b22.setBounds(180,280,120, 20);
				b22.setEnabled(false);
				b22.setText("保存失败");
			}finally {
				// When parsing failed nothing was opened, so the writers are still null and this
				// block is skipped.
				if(w!=null&&wr!=null)
				{
					try {
						w.close(); 
						wr.close();
						br.close();
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			   
			  
			   
				
		}});
		
		
		
		//================================================================
      t.addActionListener(new ActionListener(){
    	
		// Sums whatever the fields show now, saved or not; for example 12, 30, 0, 0, 8 and 0 show
		// 50.
		public void actionPerformed(ActionEvent evt){   //求总合
		     
				   try {
				   int t11=Integer.parseInt(t1.getText());
				   int t12=Integer.parseInt(t2.getText());
				   int t13=Integer.parseInt(t3.getText());
				   int t14=Integer.parseInt(t4.getText());
				   int t15=Integer.parseInt(t5.getText());
				   int t16=Integer.parseInt(t6.getText());
				   int tz=t11+t12+t13+t14+t15+t16;
				   tt.setText(String.valueOf(tz));
				   } catch (NumberFormatException e) {
					   // An empty or non-numeric field has no total, so the last one is not left showing.
					   tt.setText("------------------------------");
				   }
				   
	}});
		
		
		//=========================================================
     before.addActionListener(new ActionListener(){
       	
 		public void actionPerformed(ActionEvent evt){           //上一记录
 		
 			// Non-numeric date text throws NumberFormatException out of the handler before
 			// anything changes.
 			int a=Integer.parseInt(d.getText());
 			int b=Integer.parseInt(m.getText());
 		    int c=Integer.parseInt(y.getText());
 		   // Only the day moves while month and year stay, so from day 1 the lookup is for 0.txt
 		   // in the same month.
 		   int a1=a-1;
 		   next.setEnabled(true);
 		   
 		   BufferedReader r=null;
 		    // Built from the parsed numbers, so a month typed as 08 is looked up as 8, unlike the
 		    // read button, which uses the raw text.
 		    String ars="D:/LC/"+c+"/"+b+"/"+a1+".txt";  
 		    try {
 				r=new BufferedReader(new FileReader(ars));
 				try {
 					String a11=r.readLine();
 					// readLine gives null past the end, which empties a field, so a file with
 					// fewer than six lines blanks the remaining fields.
 					t1.setText(a11);   //用readLine方法  表明读一行，换了读第二行，三行。。。
 					String b11=r.readLine();
 					t2.setText(b11);
 					String c11=r.readLine();
 					t3.setText(c11);
 					String d11=r.readLine();
 					t4.setText(d11);
 					String e11=r.readLine();
 					t5.setText(e11);
 					String f11=r.readLine();
 					t6.setText(f11);
 					// The day field changes only after the file opened, so a missing record leaves
 					// the date and the fields as they were.
 					d.setText(String.valueOf(a1));
 				} catch (IOException e) {
 					e.printStackTrace();
 				}
 			} catch (FileNotFoundException e) {
 				// Stays disabled until next is pressed, the only handler that re-enables it.
 				before.setEnabled(false);
 				
 				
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
 		   
 		  
 		   
 			
 	}});
		
		//======================================================
     next.addActionListener(new ActionListener(){
    	
 		public void actionPerformed(ActionEvent evt){         //下一记录
 		
 			// Mirrors previous: steps the day forward by one, re-enables previous, and on a
 			// missing file disables itself until previous is pressed.
 			int a=Integer.parseInt(d.getText());
 			int b=Integer.parseInt(m.getText());
 		    int c=Integer.parseInt(y.getText());
 		   int a1=a+1;
 		   before.setEnabled(true);
 		   
 		   BufferedReader r=null;
 		    String ars="D:/LC/"+c+"/"+b+"/"+a1+".txt";  
 		    try {
 				r=new BufferedReader(new FileReader(ars));
 				try {
 					String a11=r.readLine();
 					t1.setText(a11);   //用readLine方法  表明读一行，换了读第二行，三行。。。
 					String b11=r.readLine();
 					t2.setText(b11);
 					String c11=r.readLine();
 					t3.setText(c11);
 					String d11=r.readLine();
 					t4.setText(d11);
 					String e11=r.readLine();
 					t5.setText(e11);
 					String f11=r.readLine();
 					t6.setText(f11);
 					d.setText(String.valueOf(a1));
 				} catch (IOException e) {
 					e.printStackTrace();
 				}
 			} catch (FileNotFoundException e) {
 				next.setEnabled(false);
 				
 				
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
 		   
 		  
 		   
 			
 	}});
		
	//============================================================
      read.addActionListener(new ActionListener(){
    	
		public void actionPerformed(ActionEvent evt){         //读取文件
			   
			   String y1=y.getText();
			   String m1=m.getText();
			   String d1=d.getText();
			   BufferedReader r=null;
			   // Uses the field text as typed, so 08 and 8 name different files here.
			   String ars="D:/LC/"+y1+"/"+m1+"/"+d1+".txt";  //读取相应的文件
			    
			   try {
				// A missing file throws FileNotFoundException, an IOException, so the trace is
				// printed and the fields keep their contents.
				r=new BufferedReader(new FileReader(ars));
			    String a=r.readLine();
				t1.setText(a);
				String b=r.readLine();
				t2.setText(b);
				String c=r.readLine();
				t3.setText(c);
				String d2=r.readLine();
				t4.setText(d2);
				String e=r.readLine();
				t5.setText(e);
				String f=r.readLine();
				t6.setText(f);
			   } catch (IOException e) {
				e.printStackTrace();
			} finally {
				
				if(r!=null) {
					try {
						r.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}	   
			
			}});
		
	//============================================================================
      
      
      mz.addActionListener(new ActionListener(){            //此月总支出		
  		public void actionPerformed(ActionEvent evt){
  			

  			BufferedReader r=null;
  			// Cleared first, so a range that fails leaves no earlier result showing.
  			mzz.setText("------------------------------");
  			 // Parsed outside the try, so non-numeric range text throws out of the handler with
  			 // the result already cleared.
  			 int  fi=Integer.parseInt( one.getText());
  			 int  se=Integer.parseInt(two.getText());
  			try {
  				String yy=y.getText();
  					String mm=m.getText();
  					// Example: one=3 and two=5 give cha=2, and the loop visits days 3, 4 and 5; if
  					// two is below one the loop never runs and 0 is shown.
  					int cha=se-fi;
  					int i=0;
  					int sum=0;
  					while(i<cha+1)
  					{
  						int see=fi+i;
  						// The extensionless companion files written by save, whose length is the
  						// day's total.
  						String ars="D:/LC/"+yy+"/"+mm+"/"+see;   //读取文件
  						// Opening the reader first means a missing day throws
  						// FileNotFoundException, so no result is set and the field stays cleared.
  						r=new BufferedReader(new FileReader(ars));
  						// The reader only checks that the file exists; the amount comes from
  						// File.length.
  						r.close();
     					File arr=new File(ars);
     					

  						    
     				
  						
  						// Adds the number of '1' characters save wrote; for example lengths 38, 12
  						// and 0 give 50. The long length is cast to int.
  						sum=sum+(int)arr.length();
  						
  						i++;
  					}
  				
  				mzz.setText(String.valueOf(sum));

  			} catch (IOException e) {
  				e.printStackTrace();
  			}finally{
  				// r was already closed in the loop; closing a BufferedReader a second time has no
  				// effect.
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
  			
  	});

}}
