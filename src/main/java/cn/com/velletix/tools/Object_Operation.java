/*
 * Writes one object to a file with Java serialization and reads it back. Both methods catch and
 * print every exception, so save returns normally even when writing fails, and open returns null
 * when the file is missing, unreadable or not deserialisable.
 */
package cn.com.velletix.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Object_Operation {
	public static void save(String path,Object object){
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try{
			fos = new FileOutputStream(path);
			oos = new ObjectOutputStream(fos);
			// The object and everything it references must be Serializable; otherwise writeObject
			// throws after the file has already been truncated.
			oos.writeObject(object);
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			try{
				 if(oos != null) oos.close();
				 if(fos != null) fos.close();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	public static Object open(String path){
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object object = null;
		File f = new File(path);
        try{
        	fis = new FileInputStream(f);
        	ois = new ObjectInputStream(fis);
        	object = ois.readObject();
        }catch(Exception ex){
        	ex.printStackTrace();
        }finally{
        	try{
       		   if(ois != null) ois.close();
    		   if(fis != null) fis.close();
        	}catch(Exception ex){
        		ex.printStackTrace();
        	}
        }
        return object;
	}
}
