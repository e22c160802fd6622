package cn.com.velletix.logon;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import cn.com.velletix.AppTestBase;
import cn.com.velletix.tools.Const;

public class LoginTest extends AppTestBase {
	@Test
	public void logsIn() {
		login("zhangsan", "123456");
		assertTrue(new File(Const.USERFILE, "user.obj").exists());
	}
}
