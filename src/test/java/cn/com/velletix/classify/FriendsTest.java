/*
 * Runs Friends_Classify against the server as the logged-in user zhangsan, with all four listeners
 * feeding one list. Each call must be followed by answer(), which waits for the list to fill,
 * idles briefly, checks that exactly one answer came and removes it. Later steps depend on earlier
 * ones: user 3 is added and user 2 deleted, so the lists and the second delete change accordingly.
 */
package cn.com.velletix.classify;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.velletix.AppTestBase;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;

/** The friends helper as the user's page and "my friends" use it, logged in, against the server. */
public class FriendsTest extends AppTestBase {

	private final List<Object> got = new ArrayList<>();

	/** Waits for the one answer the last call gives. */
	private Object answer() {
		waitFor(() -> !got.isEmpty());
		// The short idle lets a second, unwanted answer arrive before the size check catches it.
		idleFor(100);
		assertEquals(1, got.size());
		return got.remove(0);
	}

	private static String names(Object friends) {
		StringBuilder b = new StringBuilder();
		for (Object f : (List<?>) friends) {
			b.append(((Friends_Medol) f).getUsername()).append(' ');
		}
		// trim() drops the trailing space and turns an empty list into "".
		return b.toString().trim();
	}

	@Test
	public void checkAddListSearchAndDelete() {
		MainActivity_VC main = startApp();
		closeTop();
		login("zhangsan", "123456");
		// Token and uid come from the user object that login saved.
		User_Model me = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
		Friends_Classify friends = new Friends_Classify(main, me.getUtoken(), me.getUid());
		friends.setIsFriend_Listener(got::add);
		friends.setAddFriend_Listener(got::add);
		friends.setDeleteFriend_Listener(got::add);
		friends.setFriendsList_Listener(got::add);

		friends.Is_Friend("2");
		assertEquals(true, answer());
		friends.Is_Friend("3");
		assertEquals(false, answer());
		friends.Add_Friend("3");
		assertEquals(true, answer());
		friends.Is_Friend("3");
		assertEquals(true, answer());
		friends.get_Friends(1);
		assertEquals("lisi wangwu", names(answer()));
		friends.get_Friends(2);
		assertEquals("", names(answer()));
		friends.search_Friends("wang");
		assertEquals("wangwu", names(answer()));
		friends.Delete_Friend("2");
		assertEquals(true, answer());
		friends.get_Friends(1);
		assertEquals("wangwu", names(answer()));
		friends.Delete_Friend("2");
		assertEquals(false, answer());
		assertEquals("对象不存在或以删除", ShadowToast.getTextOfLatestToast());
	}
}
