package com.ralbetec.babybus.base.util;

import java.lang.reflect.Method;

/**
 * Calls methods found by name at run time.
 */
public class ReflectUtil {

	/**
	 * Calls the public static method of that name whose parameters take the arguments' classes.
	 */
	public static Object invokeStaticMethod(String className, String methodName,
			Object[] args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			types[i] = args[i].getClass();
		}
		Method method = Class.forName(className).getMethod(methodName, types);
		return method.invoke(null, args);
	}
}
