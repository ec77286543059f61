/* Stand-in for WiEngine (no rendering): a method of a target, named by a signature such as "name(float, int)", called with fixed arguments. */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String name;
	private final Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		int paren = signature.indexOf('(');
		this.name = (paren < 0 ? signature : signature.substring(0, paren)).trim();
		this.args = args == null ? new Object[0] : args;
	}

	/** Calls the target's public method of that name taking as many parameters as there are arguments. */
	public void invoke() {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				try {
					m.setAccessible(true);
					m.invoke(target, args);
					return;
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) {
						throw (RuntimeException) e.getCause();
					}
					if (e.getCause() instanceof Error) {
						throw (Error) e.getCause();
					}
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		throw new RuntimeException("no method " + name + " with " + args.length + " parameters in " + target.getClass());
	}
}
