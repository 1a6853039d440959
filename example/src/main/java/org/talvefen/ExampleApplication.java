/*
 * Starts the Spring Boot context and then runs one command-line runner that calls a bean's public
 * method from the console. The first argument names a bean of the context, the second names a
 * public method, and every further argument becomes one parameter of that method in order. Plain
 * String parameters take the text as given, and other parameters are parsed as JSON into the
 * method's declared generic type. The result is printed as text, as JSON, or, when the method
 * hands back a bean of the context itself, as that bean's name and class.
 */
package org.talvefen;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * 示例启动类: 按 bean名 方法名 [参数 …] 调用任一接口并打印结果
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * Printed instead of a call whenever fewer than two arguments are given, that is, when the
     * bean name or the method name is missing.
     */
    private static final String USAGE = "usage: java -jar example/target/example.jar <bean> <method> [argument ...]\n"
            + "  e.g. java -jar example/target/example.jar zhongZhiApi login";

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    public CommandLineRunner runner(ApplicationContext context) {
        return args -> {
            if (args.length < 2) {
                System.out.println(USAGE);
                return;
            }
            Object bean = context.getBean(args[0]);
            int count = args.length - 2;
            Method method = null;
            // Matching uses only the name and the parameter count. If several overloads share
            // both, the candidate that comes last in getMethods order is the one kept.
            for (Method candidate : bean.getClass().getMethods()) {
                if (candidate.getName().equals(args[1]) && candidate.getParameterCount() == count) {
                    method = candidate;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("no public method " + args[1] + " with " + count + " parameters on " + args[0]);
            }
            Type[] types = method.getGenericParameterTypes();
            Object[] values = new Object[count];
            for (int i = 0; i < count; i++) {
                String text = args[i + 2];
                // For example, a parameter declared as int given the text 5 is parsed to 5, and a
                // map parameter takes a JSON object text. Each argument must already be valid JSON
                // unless the parameter is a String.
                values[i] = types[i] == String.class ? text : JSON.parseObject(text, types[i]);
            }
            // Any exception thrown by the invoked method comes back wrapped in an
            // InvocationTargetException and is not caught, so it ends the runner.
            Object result = method.invoke(bean, values);
            // a bean of the context is named, not serialized: its getters may call the outside system
            String[] beanNames = result == null ? new String[0] : context.getBeanNamesForType(result.getClass());
            // The identity check makes sure the result is the registered bean itself and not
            // merely another object of a bean's type. For example, a getter that returns the
            // shared AccumulatFundApi bean prints "bean <name> (<class>)" here.
            if (beanNames.length > 0 && context.getBean(beanNames[0]) == result) {
                System.out.println("bean " + beanNames[0] + " (" + result.getClass().getName() + ")");
                return;
            }
            // String results are printed as they are, so an answer that is already JSON text is
            // not quoted a second time.
            System.out.println(result instanceof String ? result : JSON.toJSONString(result));
        };
    }
}
