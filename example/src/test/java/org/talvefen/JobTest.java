/*
 * Serves as the shared base of the HTTP tests. One recording server runs for every subclass, its
 * address is published as the stub.url property before the context starts, and its calls and
 * answers are cleared before each test.
 */
package org.talvefen;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Boots the example's context with stub.url pointed at the recording server.
 */
@SpringBootTest
abstract class JobTest {

    /**
     * The field is static, so every subclass shares one server and one address. A context cached
     * across test classes therefore still points at a live recorder.
     */
    static final Recorder STUB = Recorder.start();

    @DynamicPropertySource
    static void stubUrl(DynamicPropertyRegistry registry) {
        registry.add("stub.url", STUB::url);
    }

    @BeforeEach
    void resetStub() {
        // Runs before each subclass's own @BeforeEach methods. Every test starts with no recorded
        // calls and no answers, so unanswered paths reply "{}".
        STUB.reset();
    }
}
