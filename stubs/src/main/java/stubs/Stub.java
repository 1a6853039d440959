package stubs;

/**
 * One stand-in system of the stand-in server: answers the requests under its path prefix.
 */
public interface Stub {

    Reply handle(Req req) throws Exception;
}
