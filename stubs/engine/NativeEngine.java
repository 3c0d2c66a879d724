// Stand-in for the native game engine (libraries djh and OpenAL, not rebuilt): Robolectric
// shadows of the app's native methods. Each call is recorded with its values and printed.
package engine;

import com.TQFramework.TQFrameworkActivity;
import com.lh.cn.NdlhAPI;
import com.lh.cn.NdlhAPIbase;
import com.privora.VideoPlayerActivity;
import com.privora.djhHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * When Robolectric applies these shadows, each native method below only records its name and
 * arguments through call instead of running the engine; the calls list is static, so entries stay
 * until a caller clears it.
 */
public class NativeEngine {

	/** Every call the engine got, as "Name(value, value)". */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Builds the line as the name, then the values in brackets with ", " between them; for
	 * example, call("OnBuy", "a1", 0, 7) records OnBuy(a1, 0, 7).
	 */
	static void call(String name, Object... values) {
		StringBuilder sb = new StringBuilder(name).append('(');
		for (int i = 0; i < values.length; i++) {
			sb.append(i == 0 ? "" : ", ").append(values[i]);
		}
		String line = sb.append(')').toString();
		calls.add(line);
		System.out.println("engine: " + line);
	}

	@Implements(NdlhAPIbase.class)
	public static class Base {
		@Implementation
		protected static void NDKLog(int level, String msg) {
			call("NDKLog", level, msg);
		}

		@Implementation
		protected static void LogPath(String strPath) {
			call("LogPath", strPath);
		}
	}

	@Implements(NdlhAPI.class)
	public static class Api {
		@Implementation
		protected static void Initqqmsdk() {
			call("Initqqmsdk");
		}

		@Implementation
		protected static void OnInit(int state, String message) {
			call("OnInit", state, message);
		}

		@Implementation
		protected static void OnRegist(int state, String message) {
			call("OnRegist", state, message);
		}

		@Implementation
		protected static void OnLogin(int state, String message) {
			call("OnLogin", state, message);
		}

		@Implementation
		protected static void OnLoginOut(int state, String message) {
			call("OnLoginOut", state, message);
		}

		@Implementation
		protected static void OnCharge(int state, String message) {
			call("OnCharge", state, message);
		}

		@Implementation
		protected static void OnBuy(String orderid, int state, int productID) {
			call("OnBuy", orderid, state, productID);
		}

		@Implementation
		protected static void OnSpecialOperate(int nOperateType, int nProductID, String scoreID,
				String usrID, String zoneID, String other) {
			call("OnSpecialOperate", nOperateType, nProductID, scoreID, usrID, zoneID, other);
		}

		@Implementation
		protected static void HttpReq(int nReqType, String param1, String param2, String param3,
				String param4) {
			call("HttpReq", nReqType, param1, param2, param3, param4);
		}

		@Implementation
		protected static void NDKProcess() {
			call("NDKProcess");
		}
	}

	@Implements(TQFrameworkActivity.class)
	public static class Framework extends ShadowActivity {
		@Implementation
		protected static void EnterGame(String strResPath) {
			call("EnterGame", strResPath);
		}
	}

	@Implements(djhHelper.class)
	public static class Helper extends ShadowActivity {
		@Implementation
		protected static void NoticeScreenOn() {
			call("NoticeScreenOn");
		}

		@Implementation
		protected static void NoticeScreenOff() {
			call("NoticeScreenOff");
		}
	}

	@Implements(VideoPlayerActivity.class)
	public static class Video extends ShadowActivity {
		@Implementation
		protected static void MovieStart() {
			call("MovieStart");
		}

		@Implementation
		protected static void MovieEnd() {
			call("MovieEnd");
		}

		@Implementation
		protected static void MovieStop(int progress) {
			call("MovieStop", progress);
		}
	}
}
