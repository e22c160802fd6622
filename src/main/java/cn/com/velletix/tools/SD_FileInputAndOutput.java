/*
 * Saves a bitmap as a JPEG file and reads any file back into a byte array, each only when external
 * storage is mounted. The writer returns 1 on success, -1 on any error and 0 when storage is
 * absent. The reader returns null when storage is absent, the file is missing or any error occurs.
 */
package cn.com.velletix.tools;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SD_FileInputAndOutput {
	public static int fileOutputStream(Bitmap bm,String path){
		boolean sdCardExist = SD_mount.sdGetExternalStorageState();
		if(sdCardExist){
			File file = new File(path);
			FileOutputStream out = null;
			try{  
				out = new FileOutputStream(file);  
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();  
				// The second close in finally is harmless, because closing an already closed
				// FileOutputStream does nothing.
				out.close();
				return 1;
			}catch(Exception ex){  
				return -1;
			}finally{
				if(out != null){
					try{
						out.close();
					}catch(Exception e){
					}
				}
			}
		}else{
			return 0;
		}
	}
	public static byte[] fileInoutStream(String path){
		boolean sdCardExist = SD_mount.sdGetExternalStorageState();
		if(sdCardExist){  
			File file = new File(path);
			if(!file.exists()){  
				return null;  
			}else{ 
				byte[] b = null;
				// The buffer matches what available() reports, capped at 16 KiB: a 40,000-byte
				// file is read in 16,384-byte chunks, while a 100-byte file needs one 100-byte
				// read before -1.
				final int maxBufferSize = 1024 * 16;
				int bufferSize = 0;
				int bytesRead = 0; //已经读取的字节数
				ByteArrayOutputStream outStream = null;
				try{
					BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
					bytesRead = 0;
					// 空文件时至少分配1字节，否则read()一直返回0
					bufferSize = Math.max(Math.min(bis.available(), maxBufferSize), 1);
					final byte[] buffers = new byte[bufferSize];
					outStream = new ByteArrayOutputStream();
					// Reading continues until -1, so the result holds the whole file whatever the
					// buffer size.
					while((bytesRead = bis.read(buffers)) != -1){
						outStream.write(buffers, 0, bytesRead);
					}
					b = outStream.toByteArray();
					outStream.close();
					bis.close();
					return b;
				}catch(Exception ex){
					return null;
				}
			}
		}else{
			return null;
		}
	}
}
