package brasaria.android.channels.Info;

import java.lang.reflect.Field;

import brasaria.tools.android.logs.Logs;

public class Brasaria_Channels_Info {

	/**
	 * 包名
	 */
	private final static String  PackageName = "brasaria.android.channels.m4c";
	/**
	 * 入口类
	 */
	private final static String  ClassName = "Brasaria_4C_Charging";
	
	
	public final static String CHANNELS_VER = "10151.023";
	public final static String Other_VER = "V26002_0827V4.0.2L2111B0721V4.2.2";
	

	public String  getPackageName(){
		return PackageName;
	}
	public String getClassName(){
		return ClassName;
	}
	/**
	 * Returns this file's CHANNELS_VER when is3rd is false or the reflective read fails. Otherwise
	 * it returns the static CHANNELS_VER of Brasaria_Channels_Version.
	 */
	public String getChannelsVer(){
		String vers =  CHANNELS_VER;
		if(!Brasaria_Channels_Application.is3rd)return CHANNELS_VER;
		try {
			Class<?> cls =Class.forName("brasaria.android.channels.Info.Brasaria_Channels_Version");
			Field f = cls.getDeclaredField("CHANNELS_VER");
		    vers = (String)(f.get(null));
		} catch (Exception e) {
			e.printStackTrace();
			Logs.e("msg", "getChannelsVer is error, e == "+e);
			return vers;
		}
		return vers;
	}
}
