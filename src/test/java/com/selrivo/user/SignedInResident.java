package com.selrivo.user;

import com.selrivo.user.modules.flats.entity.Flat;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * Base of the test classes that start from the signed-in resident: before each test it starts the
 * stub server and signs her in (AppStart.signIn), after it stops the server.
 */
public abstract class SignedInResident {
    protected StubServer server;
    /** The resident's home, as signIn leaves it active. */
    protected Flat flat;

    @Before
    public void serveAndSignIn() {
        server = AppStart.serve();
        flat = AppStart.signIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
