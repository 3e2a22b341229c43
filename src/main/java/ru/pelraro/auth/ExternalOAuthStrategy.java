/*
 * Base strategy that keeps an OAuth params provider for subclasses, both as the protected backend
 * field and through getBackend, next to the visitor passed to AuthStrategy.
 */
package ru.pelraro.auth;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "ExternalOAuthStrategy")
public abstract class ExternalOAuthStrategy extends AuthStrategy
{
	private static final Log log = Log.getLog(ExternalOAuthStrategy.class);
	protected final OauthParamsProvider backend;
	public ExternalOAuthStrategy(AuthTypeVisitor visitor, OauthParamsProvider backend)
	{
		super(visitor);
		this.backend = backend;
	}

	public OauthParamsProvider getBackend()
	{
		return backend;
	}
}
