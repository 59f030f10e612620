/*
 * Accepts a file name only when it ends with a dot plus the extension given to the constructor, so
 * "txt" accepts "11.txt".
 */
package LCC;

import java.io.File;
import java.io.FilenameFilter;

class Filter implements FilenameFilter{
	 String extName;
	 Filter(String extName){//(7)定义构造方法
	 this.extName=extName;
	 }
	public boolean accept(File dir, String name) {//(8)接口中的accept()方法
		 return name.endsWith("."+extName);
		}//(9)覆写FilenameFilter接口的accept()方法
		}
