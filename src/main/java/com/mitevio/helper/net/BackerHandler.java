/*
 * Base callback for network results. A subclass fixes the Result type, the constructor stores it
 * in classObject for the parser, and nomalBack or errorBack then receives the outcome.
 */
package com.mitevio.helper.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 针对泛型的一种处理，用来通知接收一种的数据类型
 */
public abstract class BackerHandler<Result>
{
	/** 接收数据的类 */
	public Class<Result> classObject = null;

	public BackerHandler()
	{
		Class<?> clazz = getClass();
		// Walks up from the concrete subclass to the first superclass declared with a concrete
		// type argument; for example, new BackerHandler<UserBean>(){} gives UserBean.class, and if
		// none is found classObject stays null.
		while (clazz != Object.class)
		{
			Type type = clazz.getGenericSuperclass();
			if (type instanceof ParameterizedType)
			{
				if (((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class)
				{
					classObject = (Class<Result>) ((ParameterizedType) type).getActualTypeArguments()[0];
					break;
				}
			}
			clazz = clazz.getSuperclass();
		}
	}

	/**
	 * 处理所有正常的逻辑
	 * 
	 * @param result
	 */
	public abstract void nomalBack(Result result);

	/**
	 * 处理对应的报错内容
	 * 
	 * @param errorString
	 */
	public abstract void errorBack(String errorString);

}
