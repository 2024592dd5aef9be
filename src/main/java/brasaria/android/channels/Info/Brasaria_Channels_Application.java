/*
 * Routes the app's startup into a channel class that is looked up by reflection. Android calls
 * attachBaseContext before onCreate, so the channel's attach step always runs before its init
 * step. The shared static is3rd carries the result of the attach step into Init: if the reflective
 * attach fails, Init still loads the native library but skips the channel init.
 */
package brasaria.android.channels.Info;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.unicom.shield.UnicomApplicationWrapper;

import java.lang.reflect.Method;

/**
 * 类描述： 主要是3rd的初始化
 */
public class Brasaria_Channels_Application extends UnicomApplicationWrapper {

	/**
	 * Starts true and is set false only when the reflective attachBaseContext fails. That skips
	 * the channel init in Init and the version lookup in Brasaria_Channels_Info.
	 */
	public static boolean is3rd = true;
	
	@Override
	protected void attachBaseContext(Context base) {
		// The superclass runs first, so the base context is attached before the channel sees it.
		super.attachBaseContext(base);
		Log.i("msg", "Brasaria_Channels_Application attachBaseContext start");
		Brasaria_attachBaseContext(this,base);
		Log.i("msg", "Brasaria_Channels_Application attachBaseContext end");
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("msg", "Brasaria_Channels_Application start");
		Init(this);
		Log.i("msg", "Brasaria_Channels_Application end");
	}
	/**
	 * 方法功能描述：转发 attachBaseContext 给3rd渠道
	 * @param application
	 * @param baseContext
	 */
	public static void Brasaria_attachBaseContext(Application application,Context baseContext){
		Log.i("msg", "Brasaria_attachBaseContext");
		channelattachBaseContext(application,baseContext);
	}
	/**
	 * 方法功能描述：主要是3rd的初始化
	 * @param context
	 */
	public static void Init(Context context){
		Log.i("msg", "Init");
		// This runs before the is3rd check, so the library loads even when the channel init is
		// skipped.
		System.loadLibrary("megjb"); 
		// The cast needs an Application. onCreate passes this, which satisfies it.
		if(is3rd)
			channelApplicationInit((Application)context,context);
	}
	
	
	
	
	/**
	 * 方法功能描述：通过反射调用3rd渠道的 attachBaseContext，失败时关闭3rd
	 * @param app
	 * @param con
	 */
	public static void channelattachBaseContext(Application app,Context con){
		
		try {
			Log.i("msg", "channelattachBaseContext");
			Class<?> cls = null;
			// If this class is absent, ClassNotFoundException lands in the catch and turns is3rd
			// off.
			cls = Class.forName("brasaria.android.channels.m4c.Brasaria_4C_3rd");
			Method channel_attachBaseContext = cls.getDeclaredMethod("channelattachBaseContext",Application.class,Context.class);
			// A null receiver means the target must be static. Exceptions thrown inside it come
			// wrapped in InvocationTargetException and are caught the same way.
			channel_attachBaseContext.invoke(null,app,con);
		} catch (Exception e) {
			e.printStackTrace();
			is3rd = false;
			Log.e("msg", "channelattachBaseContext is error, e == "+e);
		}
	}
	

	/**
	 * A failure here is only logged and leaves is3rd unchanged.
	 */
	public static void channelApplicationInit(Application app,Context con){
		
		try {
			Log.i("msg", "channelApplicationInit");
			Class<?> cls = null;
			cls = Class.forName("brasaria.android.channels.m4c.Brasaria_4C_3rd");
			Method channel_application_init = cls.getDeclaredMethod("channelApplicationInit",Application.class,Context.class);
			channel_application_init.invoke(null,app,con);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("msg", "channelApplicationInit is error, e == "+e);
		}
	
		
		
	}
}
