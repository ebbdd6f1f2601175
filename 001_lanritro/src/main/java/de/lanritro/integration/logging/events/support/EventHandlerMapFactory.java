package de.lanritro.integration.logging.events.support;

import de.lanritro.integration.logging.events.BasicEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.LambdaMetafactory;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Factory class that constructs an {@link EventHandlerMap} instance from various sources.
 * @see EventHandlerMap
 */
public class EventHandlerMapFactory {
    private EventHandlerMapFactory() {}
    
    /**
     * Constructs an {@link EventHandlerMap} from a list of event handlers.
     * If the list is empty, the resulting {@link EventHandlerMap} will be empty.
     * @param handlerList Contains all handlers.
     * @return Returns a newly created {@link EventHandlerMap}.
     */
    public static EventHandlerMap from (List<EventHandler<?>> handlerList) {
        // An empty list yields a map with the same content as EMPTY; the input list is passed as
        // is to withAdded.
        return EventHandlerMap.EMPTY.withAdded(handlerList);
    }
    
    /**
     * Constructs an {@link EventHandlerMap} from a handler object.
     * @param handlerProvider Handler object.
     * 		Public, non-abstract non-static methods accepting {@link BasicEvent} subclasses in the object will be searched. 
     * @param contextLookup The source lookup used to create the event handlers. If empty, {@link MethodHandles#lookup()} is used.
     * @param predicate Predicate for all event handlers.
     * @return Returns a new instance.
     * @throws Throwable if a handler could not be created
     */
    public static EventHandlerMap from (Object handlerProvider,
            Optional<MethodHandles.Lookup> contextLookup,
            Optional<Predicate<EventFilter.Criteria>> predicate)
            throws Throwable {
        // Any Throwable from creating a single handler aborts the whole call, so no partial map is
        // returned.
        return EventHandlerMap.EMPTY.withAdded(handlersFrom(handlerProvider, contextLookup, predicate));
    }
    
    /**
     * Constructs a collection of event handlers from a handler object.
     * @param handler Handler object. Support methods are non-abstract, non-static member methods.
     * @param contextLookup Context used to create event handlers. If empty, {@link MethodHandles#lookup()} is used.
     * @param predicate Predicate for all event handlers.
     * @return Returning a collection containing the event handlers.
     * @throws Throwable if a handler could not be created
     */
    public static Collection<EventHandler<?>> handlersFrom (Object handler,
            Optional<MethodHandles.Lookup> contextLookup,
            Optional<Predicate<EventFilter.Criteria>> predicate)
            throws Throwable {
        // getMethods returns only public methods, including inherited ones, so a handler method
        // declared in a superclass is picked up, while non-public methods are never considered.
        Method[] publicMethods = handler.getClass().getMethods();
        List<EventHandler<?>> result = new ArrayList<>();
        for (Method m : publicMethods) {
            // Static methods on the object are rejected here, so an object's static handlers are
            // only collected through the Class overload.
            if (validObjectMethod(m)) {
                result.add(forObjectMethod(handler, m, contextLookup, predicate));
            }
        }
        return result;
    }
    
    /**
     * Constructs a collection of event handlers from a handler class.
     * @param handlerClass Handler class. Support methods are non-abstract, static member methods.
     * @param contextLookup Context used to create event handlers. If empty, {@link MethodHandles#lookup()} is used.
     * @param predicate Predicate for all event handlers.
     * @return Returning a collection containing the event handlers.
     * @throws Throwable if a handler could not be created
     */
    public static Collection<EventHandler<?>> handlersFrom (Class<?> handlerClass,
            Optional<MethodHandles.Lookup> contextLookup,
            Optional<Predicate<EventFilter.Criteria>> predicate)
            throws Throwable {
        Method[] publicMethods = handlerClass.getMethods();
        List<EventHandler<?>> result = new ArrayList<>();
        for (Method m : publicMethods) {
            if (validClassMethod(m)) {
                result.add(forClassMethod(m, contextLookup, predicate));
            }
        }
        return result;
    }
    
    private static boolean validObjectMethod (Method method) {
        final int modifiers = method.getModifiers();
        final Class<?>[] parameterTypes = method.getParameterTypes();        
        boolean isValid = true;
        // Checking the count first keeps the index below from throwing for methods with no
        // parameters; the && chain stops evaluating once any check fails.
        isValid = isValid && parameterTypes.length == 1;
        isValid = isValid && BasicEvent.class.isAssignableFrom(parameterTypes[0]);
        isValid = isValid && method.getReturnType() == void.class;
        isValid = isValid && !Modifier.isStatic(modifiers);
        isValid = isValid && !Modifier.isAbstract(modifiers);
        // Synthetic and bridge methods are skipped so that a covariant or generic override yields
        // one handler, not a second one for the erased signature.
        isValid = isValid && !method.isSynthetic();
        isValid = isValid && !method.isBridge();
        return isValid;
    }    
    
    private static boolean validClassMethod (Method method) {
        final int modifiers = method.getModifiers();
        final Class<?>[] parameterTypes = method.getParameterTypes();
        boolean isValid = true;
        isValid = isValid && parameterTypes.length == 1;
        isValid = isValid && BasicEvent.class.isAssignableFrom(parameterTypes[0]);
        isValid = isValid && method.getReturnType() == void.class;
        isValid = isValid && Modifier.isStatic(modifiers);
        isValid = isValid && !Modifier.isAbstract(modifiers);
        isValid = isValid && !method.isSynthetic();
        isValid = isValid && !method.isBridge();
        return isValid;
    }    
    
    private static EventHandler<?> forObjectMethod (Object target, Method method, Optional<MethodHandles.Lookup> contextLookup, Optional<Predicate<EventFilter.Criteria>> predicate) throws Throwable {
        Objects.requireNonNull(target, "target cannot be null");
        Objects.requireNonNull(method, "method cannot be null");
        if (!validObjectMethod(method)) {
            throw new IllegalArgumentException("method is not an acceptable method");
        }
        
        final MethodHandles.Lookup lookup = contextLookup.orElseGet(MethodHandles::lookup);
        // For an instance method the unreflected handle takes the receiver as its first parameter,
        // so a one-argument handler method shows up here as two parameters: receiver, then event.
        final MethodHandle mh = lookup.unreflect(method);
        final Class<?>[] paramTypes = mh.type().parameterArray();        
        if (paramTypes.length != 2) {
            throw new IllegalArgumentException("method has wrong number of arguments");
        }
        // The receiver type of the handle must accept the target's runtime class; otherwise
        // binding the target below would fail.
        if (!paramTypes[0].isAssignableFrom(target.getClass())) {
            throw new IllegalArgumentException("method and target are not compatible");
        }
        Class<?> eventType = paramTypes[1];
        if (!BasicEvent.class.isAssignableFrom(eventType)) {
            throw new IllegalArgumentException("method does not accept events (argument not a subtype of BasicEvent)");
        }
        // create a callsite using a lambda implementation
        final MethodType erasedGenericType = MethodType.methodType(void.class, Object.class);
        final MethodType effectiveCalledType = MethodType.methodType(void.class, eventType);
        // The factory captures the target as its single argument, typed as the target's runtime
        // class, so the produced Consumer is bound to that one instance.
        final MethodType lambdaFactorySignature = MethodType.methodType(Consumer.class, target.getClass());
        final CallSite cs = LambdaMetafactory.metafactory (
                lookup,
                "accept",
                lambdaFactorySignature,
                erasedGenericType,
                mh,
                effectiveCalledType);
        // create the consumer bound to the target and wrap it in an event handler
        @SuppressWarnings("unchecked")
        final Consumer<BasicEvent> con = (Consumer<BasicEvent>) cs.getTarget().bindTo(target).invokeExact();
        // The handler records the event type taken from the method handle, not the generic type of
        // the consumer, so dispatch is keyed by the method's declared parameter class.
        return new EventHandler<>(eventType.asSubclass(BasicEvent.class), con, predicate);
    }
 
    private static EventHandler<?> forClassMethod (Method method, Optional<MethodHandles.Lookup> contextLookup, Optional<Predicate<EventFilter.Criteria>> predicate) throws Throwable {
        Objects.requireNonNull(method, "method cannot be null");
        if (!validClassMethod(method)) {
            throw new IllegalArgumentException("method is not an acceptable method");
        }
        
        final MethodHandles.Lookup lookup = contextLookup.orElseGet(MethodHandles::lookup);
        final MethodHandle mh = lookup.unreflect(method);
        final Class<?>[] paramTypes = mh.type().parameterArray();        
        // A static method's handle has no receiver, so exactly one parameter, the event, is
        // expected.
        if (paramTypes.length != 1) {
            throw new IllegalArgumentException("method has wrong number of arguments");
        }
        Class<?> eventType = paramTypes[0];
        if (!BasicEvent.class.isAssignableFrom(eventType)) {
            throw new IllegalArgumentException("method does not accept events (argument not a subtype of BasicEvent)");
        }
        // create a callsite using a lambda implementation
        final MethodType erasedGenericType = MethodType.methodType(void.class, Object.class);
        final MethodType effectiveCalledType = MethodType.methodType(void.class, eventType);
        // No captured arguments: the factory signature is ()Consumer, so each invocation yields a
        // stateless consumer calling the static method.
        final MethodType lambdaFactorySignature = MethodType.methodType(Consumer.class);
        final CallSite cs = LambdaMetafactory.metafactory (
                lookup,
                "accept",
                lambdaFactorySignature,
                erasedGenericType,
                mh,
                effectiveCalledType);
        // create the consumer and wrap it in an event handler
        @SuppressWarnings("unchecked")
        final Consumer<BasicEvent> con = (Consumer<BasicEvent>) cs.getTarget().invokeExact();
        return new EventHandler<>(eventType.asSubclass(BasicEvent.class), con, predicate);
    }
 
}
