/*
 * Stores and reads typed values in SharedPreferences files. Each file name ends with "_" plus
 * AppUtil.getAppSuffix(). setParam and getParam choose the typed editor call or getter by the
 * runtime simple class name of the value or default. The overloads without a file name use the
 * user file, and some of them take the Context from BaseApplicantion.mBaseApplication. Writes use
 * commit, so they block until the data is written.
 */
package com.renralix.advertisie.util

import android.content.Context
import android.content.SharedPreferences
import com.renralix.advertisie.app.BaseApplicantion

object SpUtils {
    /**
     * This is lazy, but the file-name vals below read it during object initialization, so it is
     * computed as soon as SpUtils is first accessed.
     */
    private  val  ENVIRONMENT_DATA:String by lazy { "_"+ AppUtil.getAppSuffix()}
    private  val FILE_NAME_USER =  "ysconfig"+ ENVIRONMENT_DATA
    val FILE_NAME_APP =  "appConfig"+ ENVIRONMENT_DATA
    val FILE_NAME_VERSION =  "verConfig"+ ENVIRONMENT_DATA

    fun setParam( context: Context,  key:String? , obj:Any):String? {
        setParam(FILE_NAME_USER, context, key, obj)
        return key
    }

    fun setParam(  key:String? , obj:Any):String? {

        // Needs BaseApplicantion.mBaseApplication to be set, because casting null to Context
        // throws.
        setParam(FILE_NAME_USER, BaseApplicantion.mBaseApplication as Context, key, obj)
        return key
    }
    @JvmStatic
    fun setParam(fileName:String?, context:Context, key:String?, obj:Any):String{
        val value = obj
        // Kotlin Int, Boolean and the other primitive types box to java.lang types here, so the
        // names are "Integer", "Boolean" and so on. Any other type, such as Double, matches no
        // branch, so commit writes nothing, yet the type name is still returned.
        val type = value.javaClass.simpleName
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        if ("String" == type)
            editor.putString(key, value as String)
        else if ("Integer" == type)
            editor.putInt(key, value as Int)
        else if ("Boolean" == type)
            editor.putBoolean(key, value as Boolean)
        else if ("Float" == type)
            editor.putFloat(key, value as Float)
        else if ("Long" == type)
            editor.putLong(key, value as Long)
        editor.commit()
        return type
    }

     fun getParam( context:Context,  key:String?, defaultObject:Any):Any? {
       return  getParam(FILE_NAME_USER, context, key, defaultObject)
    }

     fun getParam(  key:String?, defaultObject:Any):Any? {
        return  getParam(FILE_NAME_USER, BaseApplicantion.mBaseApplication as Context, key, defaultObject)
    }

     /**
      * Returns the stored value, or defaultObject if the key is missing. A default of a type not
      * handled below, such as a Double, returns null without reading the file.
      */
     fun getParam(fileName:String?, context:Context, key:String?, defaultObject:Any):Any? {
        val `object`: Any? = null
        var type: String? = null
        var sp: SharedPreferences? = null
        try {
            type = defaultObject.javaClass.simpleName
            sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The typed getter throws ClassCastException if the key was stored with a different type
        // than the default.
        if ("String" == type)
            return sp!!.getString(key, defaultObject as String)
        else if ("Integer" == type)
            return sp!!.getInt(key, defaultObject as Int)
        else if ("Boolean" == type)
            return sp!!.getBoolean(key, defaultObject as Boolean)
        else if ("Float" == type)
            return sp!!.getFloat(key, defaultObject as Float)
        else if ("Long" == type) return sp!!.getLong(key, defaultObject as Long)

        return `object`
    }
    /**
     * Clears only the user file and leaves the app and version files untouched.
     */
    fun clearUserData(mContext:Context){
        mContext.getSharedPreferences(FILE_NAME_USER,Context.MODE_PRIVATE).edit().clear().commit()
    }
    fun clear(fileName:String?,mContext:Context){
        mContext.getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().clear().commit()
    }

}
