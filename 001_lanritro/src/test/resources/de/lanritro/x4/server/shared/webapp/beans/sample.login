<Login xmlns="http://lanritro.de/webapp/1.0" changePassword="false" loginMaskSizeDesktop="Half">
	<DetailComponent><FlowLayout><PasswordBox/><Button/></FlowLayout></DetailComponent>
</Login>
